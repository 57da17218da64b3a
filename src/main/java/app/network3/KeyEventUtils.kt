package app.network3

import android.app.Activity
import android.view.KeyEvent

/**
 * Sends a key press (down, then up) to an activity, as the hardware key would.
 */
object KeyEventUtils {
    fun sendKeyPress(activity: Activity, keyCode: Int) {
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, keyCode))
    }
}
