// Stand-in for BaseRatingBar of SimpleRatingBar (com.github.ome450901:SimpleRatingBar, not served by any registry
// here): five stars drawn as squares, set by touch or by [rating]; changes go to the OnRatingChangeListener.
package com.willy.ratingbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.ceil

open class BaseRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    fun interface OnRatingChangeListener {
        fun onRatingChange(ratingBar: BaseRatingBar, rating: Float, fromUser: Boolean)
    }

    private val numStars = 5
    private val filled = Paint().apply { color = Color.parseColor("#FFFFB300") }
    private val empty = Paint().apply { color = Color.parseColor("#FFE0E0E0") }
    private var listener: OnRatingChangeListener? = null

    private var current = 0f

    var rating: Float
        get() = current
        set(value) = update(value, fromUser = false)

    private fun update(value: Float, fromUser: Boolean) {
        val newRating = value.coerceIn(0f, numStars.toFloat())
        if (newRating == current) return
        current = newRating
        invalidate()
        listener?.onRatingChange(this, newRating, fromUser)
    }

    fun setOnRatingChangeListener(listener: OnRatingChangeListener?) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = (32 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(resolveSize(size * numStars, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val cell = width / numStars.toFloat()
        val pad = cell * 0.1f
        for (i in 0 until numStars) {
            canvas.drawRect(i * cell + pad, pad, (i + 1) * cell - pad, height - pad, if (i < current) filled else empty)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_MOVE) {
            val value = ceil(event.x / width * numStars).coerceIn(1f, numStars.toFloat())
            update(value, fromUser = true)
        }
        return true
    }
}
