/*
 * Builds a map-marker bitmap by decoding the marker background from resources and, once the avatar
 * has loaded, drawing a circle-clipped copy of it on top. createImage hands off to buildImage,
 * which chains makeCircle and then overlay. Each of these returns a new ARGB_8888 bitmap and
 * recycles its inputs, so a bitmap passed in must not be used after the call.
 */
package app.graphics

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import androidx.compose.runtime.Composable
import androidx.core.graphics.drawable.toBitmap
import app.ids.dpToPx
import coil.compose.AsyncImagePainter
import ui.theme2.AppTheme

@Composable
fun createImage(
    state: AsyncImagePainter.State,
    context: Context,
): Bitmap {

    return buildImage(state, context)
}

@Composable
private fun buildImage(
    state: AsyncImagePainter.State,
    context: Context,
): Bitmap {

    var bitmap = BitmapFactory.decodeResource(
        context.resources,
        AppTheme.images.markerBackground,
    )

    // Any state other than Success, such as loading or error, returns the plain background.
    val avatar = if (state is AsyncImagePainter.State.Success) state.result.drawable else null
    if (avatar != null) {
        // The copy gives makeCircle a separate bitmap to recycle, apart from any bitmap the
        // drawable itself holds.
        val avatarBitmap =
            avatar.toBitmap(
                43.dpToPx(),
                43.dpToPx(),
            ).copy(
                Bitmap.Config.ARGB_8888,
                false,
            )
        val roundedBitmap = avatarBitmap.makeCircle()
        bitmap = bitmap.overlay(
            overlay = roundedBitmap,
            delta = 4.dpToPx().toFloat(),
        )
    }

    return bitmap
}

// Clips the bitmap to a circle and recycles the source.
private fun Bitmap.makeCircle(): Bitmap {
    val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

    val canvas = Canvas(output)
    val paint = Paint()
    paint.isAntiAlias = true
    canvas.drawCircle(
        (height / 2).toFloat(),
        (height / 2).toFloat(),
        (height / 2).toFloat(),
        paint,
    )
    // This is set only after the circle is drawn, because SRC_IN keeps the avatar's pixels only
    // where the circle has already put pixels.
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    val rect = Rect(0, 0, width, height)
    canvas.drawBitmap(this, rect, rect, paint)

    recycle()

    return output
}

private fun Bitmap.overlay(
    overlay: Bitmap,
    delta: Float,
): Bitmap {
    val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

    val canvas = Canvas(output)

    canvas.drawBitmap(this, 0f, 0f, null)
    // With the 4 dp delta, the avatar is drawn 2 dp in from the top and left edges.
    canvas.drawBitmap(overlay, (delta / 2), (delta / 2), null)

    recycle()
    overlay.recycle()

    return output
}
