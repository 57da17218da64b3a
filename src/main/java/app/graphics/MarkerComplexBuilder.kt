/*
 * Composes a 48dp bitmap with a theme-background circle filling it and, centred on top, an SVG
 * icon that Coil decodes from a string and that is tinted with the theme icon colour. No icon is
 * drawn while decoding is pending, and a drawable resource replaces it on error. These steps must
 * run inside composition because they read theme colours and LocalContext.
 */
package app.graphics

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.core.graphics.drawable.toBitmap
import app.ids.dpToPx
import app.logging.Logger
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import ui.theme2.AppTheme

class MarkerComplexBuilder(
    private val svgContent: String,
    private val errorDrawableRes: Int
): BitmapRenderer{
    @Composable
    private fun drawBackground(canvas: Canvas) {
        val background = android.graphics.Paint().apply {
            color = AppTheme.getColors().background.toArgb()
        }
        // A radius of 24dp on a 48dp canvas makes the circle touch all four edges.
        canvas.drawCircle((canvas.width / 2).toFloat(), (canvas.height / 2).toFloat(),
            24.dpToPx().toFloat(), background)
    }

    @Composable
    private fun getSvgIcon(): Bitmap? {
        val painter = rememberAsyncImagePainter(
            ImageRequest.Builder(LocalContext.current)
                .data(svgContent.toByteArray().let { java.nio.ByteBuffer.wrap(it) })
                .decoderFactory(SvgDecoder.Factory())
                .size(48)
                .build()
        )

        // painter.state is Compose state, so reading it here lets a later recomposition pick up
        // Success or Error. Loading and Empty give null.
        return when (val state = painter.state) {
            is AsyncImagePainter.State.Success -> {
                state.result.drawable.toBitmap(
                    width = 24.dpToPx(),
                    height = 24.dpToPx()
                )
            }
            is AsyncImagePainter.State.Error -> {
                loadErrorDrawable(LocalContext.current, errorDrawableRes)
            }
            else -> null
        }?.let { bitmap ->
            tintBitmap(bitmap, AppTheme.getColors().iconTint.toArgb())
        }
    }

    private fun loadErrorDrawable(context: Context, drawableRes: Int): Bitmap? {
        return try {
            val drawable = context.resources.getDrawable(drawableRes)
            // The bitmap takes the drawable's intrinsic size. A drawable reporting no intrinsic
            // size (-1) makes createBitmap throw, which is caught below and yields null.
            val bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            bitmap
        } catch (e: Exception) {
            Logger.error(e)
            null
        }
    }

    private fun tintBitmap(bitmap: Bitmap, color: Int): Bitmap {
        val paint = android.graphics.Paint().apply {
            // SRC_IN keeps the source alpha and replaces the colour of every visible pixel,
            // producing a one-colour silhouette.
            colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
        val result = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        Canvas(result).apply { drawBitmap(bitmap, 0f, 0f, paint) }
        return result
    }

    @Composable
    override fun renderBitmap(): Bitmap {
        val size = 48.dpToPx()
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        drawBackground(canvas)

        getSvgIcon()?.let { icon ->
            val padding = 12.dpToPx().toFloat()
            // 12dp of padding plus a 24dp icon plus 12dp equals 48dp, which centres a 24dp icon.
            // The tinted copy is recycled because it was created only for this draw.
            canvas.drawBitmap(icon, padding, padding, null)
            icon.recycle()
        }

        return bitmap
    }
}
