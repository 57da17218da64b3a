package app.insets

import android.view.View
import android.view.ViewTreeObserver

class KeyboardOffsetTracker(
    private val view: View,
    private val listener: (Int) -> Unit,
) {

    // Read on each use, so a view created detached follows the window root once attached.
    private val rootView get() = view.rootView
    private val location = IntArray(2)

    private var lastY: Int? = null
    var offset = 0
        private set

    // Tracks the root view shifting up on screen (e.g. adjustPan with the keyboard)
    private val drawListener = ViewTreeObserver.OnDrawListener {
        rootView.getLocationOnScreen(location)
        val top = location[1]
        if (lastY != top) {
            lastY = top
            if (top <= 0) {
                offset = top
                listener(offset)
            }
        }
    }

    fun start() {
        // Stopping first keeps repeated start calls from registering the listener twice.
        stop()
        // Captures the current position immediately, before the next draw.
        drawListener.onDraw()
        rootView.viewTreeObserver.addOnDrawListener(drawListener)
    }

    fun stop() {
        rootView.viewTreeObserver.removeOnDrawListener(drawListener)
    }

}
