/*
 * Draws a rounded horizontal bar: a track rectangle filling the view and, over it, a fill whose
 * width is a fraction of the view's width. Colors and corner radius come from styled attributes
 * read once at construction. setProgress stores a new fraction and requests a redraw.
 */
package com.beldevia.strana_android.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.ids.dpToPx
import app.ids.getThemeColor
import com.beldevia.strana_android.R
import logging.Logger

class RoundedProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var progressColor: Int = Color.BLACK
    private var trackColor: Int = Color.WHITE
    private var cornerRadius: Float = 6.dpToPx().toFloat()
    /**
     * Fraction of the width to fill; it stays 0.7 until setProgress is called.
     */
    private var progress: Float = .7f
    private val startColor by lazy { context.resolveStartColor() }
    private val centerColor by lazy { context.resolveCenterColor() }
    private val endColor by lazy { context.resolveEndColor() }

    // Attributes are read before the paints pick up their colors
    init {
        if (attrs != null) {
            readAttributes(attrs)
        }
    }

    /**
     * The color is copied here once; progressColor is not read again after construction.
     */
    private val progressPaint = Paint().apply {
        color = progressColor
        isAntiAlias = true
    }
    private val trackPaint = Paint().apply {
        color = trackColor
        isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas) {
        drawBars(canvas)
    }

    /**
     * Takes a fraction that goes straight into the fill width: 0.25 on a 200px-wide view fills
     * 50px.
     */
    fun setProgress(progress: Float) {
        this.progress = progress
        invalidate()
    }

    private fun drawBars(canvas: Canvas) {
        canvas.drawRoundRect(
            0F,
            0F,
            width.toFloat(),
            height.toFloat(),
            cornerRadius,
            cornerRadius,
            trackPaint
        )

        // Zero or negative progress skips the fill and leaves only the track. Both shapes share
        // cornerRadius, so the fill's ends match the track's.
        if (progress > 0f) {
            canvas.drawRoundRect(
                0f,
                0f,
                width * progress,
                height.toFloat(),
                cornerRadius,
                cornerRadius,
                progressPaint
            )
        }
    }

    private fun readAttributes(attrs: AttributeSet) {
        context.obtainStyledAttributes(attrs, R.styleable.RoundedProgressBar).apply {
            try {
                // The defaults match the field initializers, so a view without these attributes
                // draws black on white with 6dp corners. getDimension returns the radius in
                // pixels.
                progressColor = getColor(R.styleable.RoundedProgressBar_progressColor, Color.BLACK)
                trackColor = getColor(R.styleable.RoundedProgressBar_backgroundColor, Color.WHITE)
                cornerRadius =
                    getDimension(R.styleable.RoundedProgressBar_cornerRadius, 6.dpToPx().toFloat())

            } catch (e: Exception) {
                Logger.logException(e)
            } finally {
                recycle()
            }
        }
    }

    private companion object {
        fun Context.resolveStartColor() = getThemeColor(R.attr.primary500)
        fun Context.resolveCenterColor() = getThemeColor(R.attr.primary500)
        fun Context.resolveEndColor() = getThemeColor(R.attr.primary500)
    }
}
