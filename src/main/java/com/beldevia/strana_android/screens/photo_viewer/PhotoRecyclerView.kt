/*
 * Pages through photos while letting the photo under the finger handle each gesture first; once
 * that photo returns false, the gesture is restarted on the list so it can scroll.
 */
package com.beldevia.strana_android.screens.photo_viewer

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

internal class PhotoRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RecyclerView(context, attrs, defStyleAttr) {

    private var touchStartTime = 0L
    private var lastDownTime = 0L
    private var pendingTouchDown = false

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        if (e?.action == MotionEvent.ACTION_DOWN) {
            touchStartTime = System.currentTimeMillis()
        }
        return super.onInterceptTouchEvent(e)
    }

    override fun onTouchEvent(e: MotionEvent?): Boolean {
        // Each new gesture goes to the photo under the finger first
        if (e != null && lastDownTime != e.downTime) {
            // With no container under the finger, handling ends with false. lastDownTime is only
            // updated further down, so while the photo keeps consuming, each later event of the
            // gesture comes back to this branch.
            val consume = findChildViewUnder(e.x, e.y).let {
                (it as? PhotoContainer)?.onTouchEvent(e) ?: return false
            }
            pendingTouchDown = true
            if (consume) {
                return true
            }
        }

        if (e?.action == MotionEvent.ACTION_UP) {
            pendingTouchDown = false
        }


        // The photo let the gesture go: replay it as a DOWN so the list can start scrolling
        if (pendingTouchDown) {
            e?.let {
                val oldAction = e.action
                // RecyclerView starts a scroll from a DOWN's coordinates; the action is put back
                // so the super call below sees the real event.
                it.action = MotionEvent.ACTION_DOWN
                super.onTouchEvent(e)
                it.action = oldAction
            }

            pendingTouchDown = false
        }
        lastDownTime = e?.downTime ?: 0
        return super.onTouchEvent(e)
    }
}
