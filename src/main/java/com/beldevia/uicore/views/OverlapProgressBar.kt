/*
 * A progress overlay that consumes every touch reaching it, so views underneath get no input. Its
 * spinner can be tinted from a theme attribute, and showing the overlay drops focus and hides the
 * soft keyboard.
 */
package com.beldevia.uicore.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import com.beldevia.uicore.databinding.ViewOverlapProgressBarBinding
import kotlin.jvm.JvmOverloads
import app.ids.getThemeColor

class OverlapProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding = ViewOverlapProgressBarBinding.inflate(LayoutInflater.from(context), this)

    override fun onTouchEvent(event: MotionEvent?): Boolean = true

    fun setTintColor(colorAttrResId: Int) {
        val color = context.getThemeColor(colorAttrResId)
        // The same color applies to every state, so disabled or pressed states look no different.
        binding.progressBar.supportIndeterminateTintList = ColorStateList.valueOf(color)
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == VISIBLE) {
            clearFocus()
            with(context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager) {
                // Uses this overlay's window token, so the keyboard is closed for the window the
                // overlay sits in.
                hideSoftInputFromWindow(windowToken, 0)
            }
        }
    }
}
