/*
 * Draws a marker bitmap: a filled 48dp circle in the given colour with the count centred on it in
 * white 14dp text.
 */
package app.map.ui

import app.ids.dpToPx

internal fun createCountIcon(count: Int, color: Int): android.graphics.Bitmap {
    val bitmap = android.graphics.Bitmap.createBitmap(
        dpToPx(48),
        dpToPx(48),
        android.graphics.Bitmap.Config.ARGB_8888
    )
    val canvas = android.graphics.Canvas(bitmap)

    val paint = android.graphics.Paint().apply {
        this.color = color
    }
    val centerX = (canvas.width / 2).toFloat()
    val centerY = (canvas.height / 2).toFloat()
    // The radius is half of the 48dp side, so the circle touches all four edges of the bitmap.
    val radius = dpToPx(24).toFloat()
    canvas.drawCircle(centerX, centerY, radius, paint)

    val textPaint = android.graphics.Paint().apply {
        this.textAlign = android.graphics.Paint.Align.CENTER
        this.color = android.graphics.Color.WHITE
        this.textSize = dpToPx(14).toFloat()
    }
    // The text size is fixed, so counts with more digits are drawn wider and are not scaled down.
    val text = count.toString()
    val xPos = canvas.width / 2
    // Baseline that centres the text vertically in the circle
    val yPos = (canvas.height / 2 -
            (textPaint.descent() + textPaint.ascent()) / 2).toInt()
    canvas.drawText(text, xPos.toFloat(), yPos.toFloat(), textPaint)
    return bitmap
}
