/*
 * Adds a Glide listener to a bitmap request that resizes the given AspectImageView to the loaded
 * bitmap's proportions. Both callbacks return false, so Glide still hands the bitmap to the target
 * as usual.
 */
package app.imageload

import android.graphics.Bitmap
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.beldevia.strana_android.views.AspectImageView
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

fun RequestBuilder<Bitmap>.withAspectRatio(imageView: AspectImageView): RequestBuilder<Bitmap> {
    return listener(object : RequestListener<Bitmap> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
            return false
        }

        // Passes the bitmap to the nullable-typed helper below.
        override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            return onBitmapReady(resource, model, target, dataSource, isFirstResource)
        }

        fun onBitmapReady(bitmap: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
            if (bitmap != null) {
                // The float division keeps the fraction: a bitmap 300 high by 600 wide gives 0.5,
                // so setAspect(100, 50).
                val ratio = bitmap.height / bitmap.width.toFloat()
                imageView.setAspect(100, (ratio * 100).toInt())
            }
            // Returning false leaves delivery to the target unchanged.
            return false
        }
    })
}
