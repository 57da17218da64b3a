/*
 * Adds a Glide listener that sets the given image view's aspect ratio from each loaded bitmap.
 * Both callbacks return false, so Glide still hands the result or the error to its target as
 * usual.
 */
package app.ui

import android.graphics.Bitmap
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.beldevia.strana_android.views.AspectImageView

fun RequestBuilder<Bitmap>.withAspectRatioListener(imageView: AspectImageView): RequestBuilder<Bitmap> {
    return listener(object : RequestListener<Bitmap> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean = false

        override fun onResourceReady(
            resource: Bitmap?,
            model: Any?,
            target: Target<Bitmap>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            // For example, a 400x300 bitmap gives setAspectRatio(100, 75), and toInt truncates any
            // fraction.
            if (resource != null) {
                // Height given as a percentage of the width
                imageView.setAspectRatio(100, (resource.height.toFloat()/resource.width*100).toInt())
            }
            return false
        }
    })
}
