/*
 * Draws a 1 dp rounded-rectangle outline that switches between a solid stroke and a three-color
 * diagonal gradient stroke, based on a selected flag. The path and the gradient shader are rebuilt
 * only when the bounds change. The draw method just strokes that cached path with one of two
 * preset paints. Calling setSelected invalidates the drawable so that its host redraws it with the
 * other paint.
 */
package app.ui

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import dimens.dpF

class GradientStrokeDrawable(
    private val startColor: Int,
    private val middleColor: Int,
    private val endColor: Int,
    private val strokeColor: Int
) : Drawable() {
    private val path = Path()
    private val rect = RectF()
    private val radius = 18f.dpF
    private val strokeWidth = 1f.dpF
    /**
     * The stroke is centered on the path, so insetting by half its width keeps the whole stroke
     * inside the bounds rather than clipping its outer half.
     */
    private val halfStrokeWidth = strokeWidth/2

    private val selectedPaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = this@GradientStrokeDrawable.strokeWidth
        isAntiAlias = true
    }

    private val normalPaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = this@GradientStrokeDrawable.strokeWidth
        isAntiAlias = true
        color = strokeColor
    }

    private var selected: Boolean = false

    fun setSelected(selected: Boolean) {
        this.selected = selected
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        canvas.drawPath(path, if (selected) selectedPaint else normalPaint)
    }

    /**
     * Alpha is set on both paints so the level holds when the selection changes.
     */
    override fun setAlpha(alpha: Int) {
        selectedPaint.alpha = alpha
        normalPaint.alpha = alpha
    }

    /**
     * Color filters are ignored, and neither paint ever receives one.
     */
    override fun setColorFilter(colorFilter: ColorFilter?) {}

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun onBoundsChange(bounds: Rect) {
        rect.set(
            bounds.left+halfStrokeWidth,
            bounds.top+halfStrokeWidth,
            bounds.right-halfStrokeWidth,
            bounds.bottom-halfStrokeWidth)
        path.reset()
        path.addRoundRect(rect, radius, radius, Path.Direction.CW)

        // The gradient runs from the top-left corner to the bottom-right corner of the full
        // bounds, with the middle color at the halfway point. CLAMP extends the end colors past
        // that line.
        selectedPaint.shader = LinearGradient(
            bounds.left.toFloat(), bounds.top.toFloat(),
            bounds.right.toFloat(), bounds.bottom.toFloat(),
            intArrayOf(startColor, middleColor, endColor),
            floatArrayOf(0f, 0.5f, 1f),
            Shader.TileMode.CLAMP
        )
    }

}
