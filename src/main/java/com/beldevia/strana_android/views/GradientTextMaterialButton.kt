/*
 * Material button whose text is painted with a horizontal linear gradient fitted to the text's
 * drawn width. Unless the gradientEnabled attribute is false, the shader is rebuilt after every
 * measure pass, once the final width is known. That flag is read only once, in the constructor.
 * The colors are theme attributes, resolved lazily the first time the gradient is built.
 */
package com.beldevia.strana_android.views

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import app.deeplink.AttributeIds
import app.ids.getThemeColor
import com.google.android.material.button.MaterialButton
import com.beldevia.strana_android.R
import logging.Logger2

class GradientTextMaterialButton @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.materialButtonStyle // Set the default style attribute
) : MaterialButton(context, attributeSet, defStyleAttr) {

    private val startColor: Int by lazy { resolveStartColor(context) }
    private val centerColor: Int by lazy { resolveCenterColor(context) }
    private val endColor: Int by lazy { resolveEndColor(context) }

    private var gradientEnabled = true

    init {
        context.obtainStyledAttributes(attributeSet, AttributeIds.gradientTextMaterialButton).apply {
            try {
                gradientEnabled = getBoolean(0, true)
            } catch (e: Exception) {
                Logger2.error(e)
            } finally {
                recycle()
            }
        }
    }

    private fun resolveCenterColor(context: Context) = context.getThemeColor(R.attr.colorAccentGradientStart)

    private fun resolveEndColor(context: Context) = context.getThemeColor(R.attr.colorAccentGradientStart)

    private fun resolveStartColor(context: Context) = context.getThemeColor(R.attr.colorAccentGradientStart)

    private fun applyGradient() {
        val iconWidth = icon?.intrinsicWidth?.toFloat() ?: 0f
        val iconPadding = if (icon != null) this.iconPadding.toFloat() else 0f
        // This is the space left for text after the icon, its padding and the horizontal paddings.
        // Wider text is clamped to it, so the gradient never extends past this space.
        val availableWidth = measuredWidth - iconWidth - paddingStart - paddingEnd - iconPadding
        // The text is measured as displayed, for example after an all-caps transformation, falling
        // back to the raw text.
        val transformationText = transformationMethod?.getTransformation(text, this)?.toString() ?: text.toString()
        val textWidth = paint.measureText(transformationText).coerceAtMost(availableWidth)
        // The gradient starts where the centred text starts. Example: width 300, icon 24, icon
        // padding 8 and paddings of 16 each leave 236 available. Text 100 wide gives an offset of
        // (300 - 100 - 24 + 8) / 2 = 92, so the gradient runs from 92 to 192.
        val offset = (measuredWidth - textWidth - iconWidth + iconPadding) / 2f
        val paint: Shader = LinearGradient(offset, 0f, offset + textWidth, 0f,
            intArrayOf(startColor, centerColor, endColor),
            floatArrayOf(0.0f, 0.54f, 1.0f),
            Shader.TileMode.CLAMP
        )
        // getPaint() is called explicitly because the local val paint shadows the paint property
        // here.
        getPaint().setShader(paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // This runs after super.onMeasure so that measuredWidth holds the new width.
        if (gradientEnabled) {
            applyGradient()
        }
    }
}
