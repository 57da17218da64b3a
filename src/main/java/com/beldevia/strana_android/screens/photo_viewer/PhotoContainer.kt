/*
 * Takes every touch for its photo child and passes it to the PhotoView attacher, returning
 * whatever the attacher last asked through requestDisallowInterceptTouchEvent.
 */
package com.beldevia.strana_android.screens.photo_viewer

import logging.Logger
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.github.chrisbanes.photoview.PhotoView

internal class PhotoContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private var disallowedIntercept = true

    override fun onInterceptTouchEvent(ev: MotionEvent?) = true

    override fun onTouchEvent(ev: MotionEvent?) =
        (getChildAt(0) as? PhotoView)?.let {
            it.attacher.onTouch(it, ev)
            disallowedIntercept
        } ?: false

    /**
     * Stores the request instead of calling super, so this container's own parent is not told, and
     * the flag becomes onTouchEvent's result.
     */
    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        Logger.log("TESTING disallow intercept $disallowIntercept")
        disallowedIntercept = disallowIntercept
    }
}
