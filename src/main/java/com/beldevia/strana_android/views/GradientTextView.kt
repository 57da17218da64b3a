/*
 * Paints a text view's glyphs with a three-stop linear gradient built from theme colors, unless a
 * styled attribute switches it off. The init block reads that switch once. Every later measure
 * pass rebuilds the shader from the current text width and line height and installs it on the
 * view's own paint, so the gradient follows text changes.
 */
package com.beldevia.strana_android.views

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.ids.getThemeColor
import com.beldevia.strana_android.R
import logging.Logger

class GradientTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var gradientEnabled = true

    /**
     * Lazy, so the theme lookup waits until the first applyGradient call; the three companion
     * helpers all read R.attr.primary500.
     */
    private val startColor by lazy { context.resolveStartColor() }
    private val centerColor by lazy { context.resolveCenterColor() }
    private val endColor by lazy { context.resolveEndColor() }

    init {
        // A missing attribute leaves the default true; any failure is logged, and the typed array
        // is recycled in every case.
        context.obtainStyledAttributes(attrs, R.styleable.GradientTextView).apply {
            try {
                gradientEnabled = getBoolean(R.styleable.GradientTextView_gradientEnabled, true)
            } catch (e: Exception) {
                Logger.logException(e)
            } finally {
                recycle()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        Logger.logMessage("TESTING gradient text onMeasure $text")
        if (!gradientEnabled) return

        // Runs after super.onMeasure, so the shader spans the text as it is at this pass.
        applyGradient()
    }

    private fun applyGradient() {
        val paint = paint
        // Measures the whole text as one line. A 200px string with a 40px line height gives a
        // gradient from (0,0) to (200,40), and CLAMP holds the end color beyond that point.
        val width = paint.measureText(text.toString())
        val height = lineHeight

        val textShader: Shader = LinearGradient(
            0F, 0F,
            width, height.toFloat(),
            intArrayOf(startColor, centerColor, endColor),
            floatArrayOf(0F, .5F, 1F),
            Shader.TileMode.CLAMP
        )

        paint.shader = textShader
    }

    private companion object {
        fun Context.resolveStartColor() = getThemeColor(R.attr.primary500)
        fun Context.resolveCenterColor() = getThemeColor(R.attr.primary500)
        fun Context.resolveEndColor() = getThemeColor(R.attr.primary500)
    }
}
