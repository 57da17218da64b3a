/*
 * Shows PIN entry progress as a row of dots inflated from layout_pin_dots. setFilledDots marks the
 * first count children as selected: count 2 selects children 0 and 1, and count 0 selects none.
 */
package com.beldevia.strana_android.views.security

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import com.beldevia.strana_android.R

class PinDotsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.layout_pin_dots, this)
        orientation = HORIZONTAL
    }

    fun setFilledDots(count: Int) {
        for (i in 0 until childCount) {
            getChildAt(i).isSelected = i + 1 <= count
        }
    }
}
