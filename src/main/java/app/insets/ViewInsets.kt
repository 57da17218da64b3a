package app.insets

import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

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
