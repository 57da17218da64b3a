package app.network3

import android.app.Activity
import android.view.KeyEvent
import android.view.inputmethod.BaseInputConnection

fun Activity.sendKeyPress(keyCode: Int) {
    val inputConnection = BaseInputConnection(
        window.decorView.rootView, true
    )
    val eventDown = KeyEvent(KeyEvent.ACTION_DOWN, keyCode)
    val eventUp = KeyEvent(KeyEvent.ACTION_UP, keyCode)
    // Down must be sent before up so the target sees one complete key press.
    inputConnection.sendKeyEvent(eventDown)
    inputConnection.sendKeyEvent(eventUp)
}
