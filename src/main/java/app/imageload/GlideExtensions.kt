package app.imageload

import android.graphics.Bitmap
import com.bumptech.glide.i_2
import com.bumptech.glide.load.engine.GlideException
import com.beldevia.strana_android.views.AspectImageView
import r4.e_2
import s4.h_2

fun i_2<Bitmap>.withAspectRatio(imageView: AspectImageView): i_2<Bitmap> {
    return B0(object : e_2<Bitmap> {
        override fun a(e: GlideException?, model: Any?, target: h_2<Bitmap>?, isFirstResource: Boolean): Boolean {
            // Returning false leaves the failure to Glide's normal handling.
            return false
        }

        override fun b(resource: Bitmap?, model: Any?, target: h_2<Bitmap>?, dataSource: a4.a_2?, isFirstResource: Boolean): Boolean {
            return onBitmapReady(resource, model, target, dataSource, isFirstResource)
        }

        fun onBitmapReady(bitmap: Bitmap?, model: Any?, target: h_2<Bitmap>?, dataSource: a4.a_2?, isFirstResource: Boolean): Boolean {
            if (bitmap != null) {
                // Height over width, e.g. an 800 by 600 bitmap gives 0.75 and setAspect(100, 75).
                val ratio = bitmap.height / bitmap.width.toFloat()
                imageView.setAspect(100, (ratio * 100).toInt())
            }
            // Returning false lets Glide still deliver the bitmap to the target.
            return false
        }
    })
}
