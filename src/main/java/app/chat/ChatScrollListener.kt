package app.chat

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import app.ids.hideKeyboard

/**
 * Hides the keyboard when the user starts dragging the message list, so the messages under it
 * can be read; the touch itself is left to the list.
 */
class ChatScrollListener : RecyclerView.SimpleOnItemTouchListener() {

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        if (e.actionMasked == MotionEvent.ACTION_MOVE) rv.hideKeyboard()
        return false
    }
}
