// Stand-in for PhotoViewAttacher of PhotoView (com.github.chrisbanes:PhotoView, not served by any registry here):
// the touch handler of a PhotoView. Without zoom it consumes no touch.
package com.github.chrisbanes.photoview

import android.view.MotionEvent
import android.view.View
import android.widget.ImageView

class PhotoViewAttacher(private val imageView: ImageView) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean = false
}
