// Stand-in for PhotoView (com.github.chrisbanes:PhotoView, not served by any registry here): an ImageView with the
// library's attacher; the library adds pinch zoom, which this stand-in does not.
package com.github.chrisbanes.photoview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

open class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {
    val attacher: PhotoViewAttacher = PhotoViewAttacher(this)
}
