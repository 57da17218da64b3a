package insets

import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import app.insets.setupInsetsListener

/**
 * Pads the view at its top and bottom by the system bars (on top of the padding it had), for a
 * screen drawn edge to edge.
 */
fun View.applyInsets() {
    val initialTop = paddingTop
    val initialBottom = paddingBottom
    setupInsetsListener(animationEnabled = false) { insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        updatePadding(top = initialTop + bars.top, bottom = initialBottom + bars.bottom)
        insets
    }
}
