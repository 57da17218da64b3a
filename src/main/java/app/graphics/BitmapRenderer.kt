package app.graphics

import android.graphics.Bitmap
import androidx.compose.runtime.Composable

/**
 * Draws a map marker's picture in composition (the source form of `BitmapRenderer.java`, which is its compiled
 * form and stays out).
 */
interface BitmapRenderer {
    @Composable
    fun renderBitmap(): Bitmap
}
