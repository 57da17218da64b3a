/*
 * Image view that acts as a two-state checkbox by showing one of two drawables. The drawables
 * default to built-in checkbox icons and can be replaced through XML attributes. The view starts
 * unchecked, and each assignment to isChecked swaps the image.
 */
package com.beldevia.strana_android.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.deeplink.AttributeIds
import com.beldevia.strana_android.R

/**
 * Imitation of a checkbox view that swaps images
 */
class DumbCheckbox @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AppCompatImageView(context, attributeSet, defStyleAttr) {

    var isChecked: Boolean
        get() = _isChecked
        set(value) {
            // The image is set on every assignment, even when the value does not change.
            setImageResource(if (value) checkedResId else uncheckedResId)
            _isChecked = value
        }
    private var checkedResId: Int
    private var uncheckedResId: Int
    private var _isChecked = false

    init {
        checkedResId = R.drawable.ic_checkbox_select
        uncheckedResId = R.drawable.ic_checkbox_unselect
        attributeSet?.let { readAttributes(context, it) }
        // The view starts unchecked whatever the attributes say. _isChecked is already false, so
        // the image and the state agree.
        setImageResource(uncheckedResId)
    }

    private fun readAttributes(context: Context, it: AttributeSet) {
        context.obtainStyledAttributes(it, AttributeIds.dumbCheckbox).apply {
            try {
                // Index 0 of AttributeIds.dumbCheckbox is the checked drawable and index 1 the
                // unchecked one. Missing attributes keep the defaults, and the array is recycled
                // even if a read fails.
                checkedResId = getResourceId(0, R.drawable.ic_checkbox_select)
                uncheckedResId = getResourceId(1, R.drawable.ic_checkbox_unselect)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                recycle()
            }
        }
    }
}
