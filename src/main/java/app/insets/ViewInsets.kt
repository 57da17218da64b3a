package app.insets

import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import android.view.ViewGroup

/**
 * Pads the view's top by the status/system bar height (on top of the padding it had), for toolbars drawn
 * edge to edge.
 */
fun View.applyTopInsets() {
    val initialTop = paddingTop
    setupInsetsListener(animationEnabled = false) { insets ->
        updatePadding(top = initialTop + insets.getInsets(WindowInsetsCompat.Type.systemBars()).top)
        insets
    }
}

/**
 * Pads the view's bottom by the navigation bar, or by the keyboard while it is shown (following its
 * animation), on top of the padding it had.
 */
fun View.applyBottomInsets() {
    val initialBottom = paddingBottom
    setupInsetsListener(animationEnabled = true) { insets ->
        val types = WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime()
        updatePadding(bottom = initialBottom + insets.getInsets(types).bottom)
        insets
    }
}

/**
 * Moves the view down from the status bar by growing its top margin by the bar's height (on top of
 * the margin it had), for views drawn edge to edge under it.
 */
fun View.reduceStatusBarMargin() {
    val initialTop = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
    setupInsetsListener(animationEnabled = false) { insets ->
        updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = initialTop + insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        }
        insets
    }
}

/**
 * Keeps the view clear of the navigation bar by growing its bottom margin by the bar's height (on
 * top of the margin it had).
 */
fun View.reduceNavigationBarMargin() {
    val initialBottom = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
    setupInsetsListener(animationEnabled = false) { insets ->
        updateLayoutParams<ViewGroup.MarginLayoutParams> {
            bottomMargin = initialBottom + insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        }
        insets
    }
}
