/*
 * Draws a rounded-rectangle border with an 18dp corner radius and a 1dp stroke: a flat default
 * color normally, or a three-color diagonal gradient while selected. onBoundsChange builds the
 * cached path and the gradient shader, and draw only strokes that path with one of two paints
 * chosen by the focus flag. Before the first bounds change the path is empty, so nothing appears.
 * setSelected and setAlpha change paint state and then call invalidateSelf so the border is
 * redrawn.
 */
package app.imageload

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
import app.ids.dpToPxFloat

class GradientBorderDrawable(
    private val firstColor: Int,
    private val middleColor: Int,
    private val lastColor: Int,
    private val defaultColor: Int,
) : Drawable() {

    private val radius = 18f.dpToPxFloat()
    private val strokeWidth = 1f.dpToPxFloat()

    private val halfStroke = strokeWidth / 2

    private val path = Path()
    private val rect = RectF()

    private val gradientPaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = this@GradientBorderDrawable.strokeWidth
        isAntiAlias = true
    }

    private val strokePaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = this@GradientBorderDrawable.strokeWidth
        isAntiAlias = true
        color = defaultColor
    }

    /**
     * Chooses which paint draw uses, and is set only through setSelected.
     */
    private var focus = false

    fun setSelected(selected: Boolean) {
        focus = selected
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        val paint = if (focus) gradientPaint else strokePaint
        canvas.drawPath(path, paint)
    }

    /**
     * Both paints get the alpha, so it still applies after the selected state toggles.
     */
    override fun setAlpha(alpha: Int) {
        gradientPaint.alpha = alpha
        strokePaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {

    }

    @Deprecated("Deprecated in Java", ReplaceWith("PixelFormat.TRANSLUCENT", "android.graphics.PixelFormat"))
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun onBoundsChange(bounds: Rect) {
        // The stroke is centered on the path, so insetting by half its width keeps the whole 1dp
        // line inside the bounds.
        rect.set(
            bounds.left + halfStroke,
            bounds.top + halfStroke,
            bounds.right - halfStroke,
            bounds.bottom - halfStroke
        )
        path.run {
            // reset clears the previous outline, so repeated bounds changes never stack
            // rectangles.
            reset()
            addRoundRect(rect, radius, radius, Path.Direction.CW)
        }
        // The gradient runs from the top-left to the bottom-right corner of the bounds, with
        // middleColor exactly halfway along that diagonal.
        gradientPaint.shader =
            LinearGradient(
                bounds.left.toFloat(),
                bounds.top.toFloat(),
                bounds.right.toFloat(),
                bounds.bottom.toFloat(),
                intArrayOf(firstColor, middleColor, lastColor),
                floatArrayOf(0f, 0.5f, 1f),
                Shader.TileMode.CLAMP
            )
    }
}
