/*
 * Image view whose measured height follows its width and an aspect pair. The width can instead be
 * taken as a fraction of the screen. Values come from XML attributes and default to 16:9 with no
 * screen fraction. setAspect changes the pair later and triggers a new measure pass.
 */
package com.beldevia.strana_android.views

import android.content.Context
import android.util.AttributeSet
import app.deeplink.AttributeIds
import app.ids.percentOfScreenWidth
import com.google.android.material.imageview.ShapeableImageView

/**
 * Image view with a specific aspect ratio.
 * Height of the image view is computed from its width and the given aspect width and height.
 * You can change aspect ratio programmatically:
 * <code>
 * aspectImageView.setAspect(395, 144)
 * </code>
 */
class AspectImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ShapeableImageView(context, attrs, defStyleAttr) {

    private var aspectWidth: Int
    private var aspectHeight: Int
    private var aspectRatio: Float

    init {
        aspectWidth = 16
        aspectHeight = 9
        // Any value not above 0, including this -1, keeps the measured width.
        aspectRatio = -1f
        attrs?.let { readAttributes(context, it) }
    }

    private fun readAttributes(context: Context, it: AttributeSet) {
        // Positions 0, 1 and 2 of AttributeIds.aspectImageView are read as height, width and
        // ratio. Recycling in finally releases the typed array even when a read throws.
        context.obtainStyledAttributes(it, AttributeIds.aspectImageView).apply {
            try {
                aspectWidth = getInt(1, 16)
                aspectHeight = getInt(0, 9)
                aspectRatio = getFloat(2, -1f)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                recycle()
            }
        }
    }

    /**
     * aspectRatio is left unchanged, so a screen-fraction width still applies.
     */
    fun setAspect(width: Int, height: Int) {
        aspectHeight = height
        aspectWidth = width
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = when {
            aspectRatio > 0 -> percentOfScreenWidth(aspectRatio)
            else -> measuredWidth
        }
        // Integer math truncates: a width of 1080 at 16:9 gives 9720 / 16 = 607. An aspectWidth of
        // 0 makes this division throw.
        val height = width * aspectHeight / aspectWidth
        setMeasuredDimension(width, height)
    }
}
