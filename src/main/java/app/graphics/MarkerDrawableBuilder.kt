/*
 * Composes a 48dp bitmap from a drawable resource: a theme-background circle with the resource,
 * scaled to 24dp and tinted with the theme icon colour, centred on it. It uses the same layout as
 * MarkerComplexBuilder, but without asynchronous loading.
 */
package app.graphics

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import app.ids.dpToPx
import ui.theme2.AppTheme

class MarkerDrawableBuilder(
    private val drawableRes: Int
) : BitmapRenderer {

    @Composable
    private fun drawBackground(canvas: Canvas) {
        val background = android.graphics.Paint().apply {
            color = AppTheme.getColors().background.toArgb()
        }
        canvas.drawCircle((canvas.width / 2).toFloat(), (canvas.height / 2).toFloat(),
            24.dpToPx().toFloat(), background
        )
    }

    @Composable
    private fun getDrawableIcon(): Bitmap? {
        val context = LocalContext.current
        val color = AppTheme.getColors().iconTint.toArgb()


        // A null drawable gives a null icon, and renderBitmap then returns only the circle.
        val bitmap = ContextCompat.getDrawable(context, drawableRes)
            ?.toBitmap(width = 24.dpToPx(), height = 24.dpToPx())

        return bitmap?.let { tintBitmap(it, color) }
    }

    private fun tintBitmap(bitmap: Bitmap, color: Int): Bitmap {
        val paint = Paint().apply {
            colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        }

        // Draws into a fresh bitmap of the same size and leaves the input unchanged. SRC_IN
        // recolours each non-transparent pixel to color while keeping its alpha.
        return Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888).apply {
            Canvas(this).drawBitmap(bitmap, 0f, 0f, paint)
        }
    }

    @Composable
    override fun renderBitmap(): Bitmap {
        val size = 48.dpToPx()
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        drawBackground(canvas)

        getDrawableIcon()?.let { icon ->
            val padding = 12.dpToPx().toFloat()
            // An offset of 12dp centres the 24dp icon in the 48dp bitmap, and the tinted copy is
            // recycled once it is drawn.
            canvas.drawBitmap(icon, padding, padding, null)
            icon.recycle()
        }

        return bitmap
    }
}
