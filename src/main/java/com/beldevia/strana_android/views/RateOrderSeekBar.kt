/*
 * Draws a horizontal rating picker: a thin track with evenly spaced ticks, a bitmap thumb over the
 * selected tick, and a numbered label above each tick. Selection is held zero-based in
 * selectedPosition but reported one-based through indexSelectedListener and ratingChangesFlow.
 * setTicks and onMeasure recompute tick x positions from the measured width. onTouchEvent snaps
 * each touch to the nearest tick and redraws.
 */
package com.beldevia.strana_android.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.ids.dpToPx
import app.ids.getThemeColor
import com.beldevia.strana_android.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.core.content.ContextCompat
import kotlin.math.abs

class RateOrderSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {
    private val tickPaint = Paint().apply {
        this.color = Color.parseColor("#DDDDDD") }
    private val thumbPaint = Paint().apply { this.isAntiAlias = true }
    private val labelPaint = Paint().apply {
        this.color = Color.parseColor("#999999")
        textSize = 14.dpToPx().toFloat()
        isAntiAlias = true

    }
    private val selectedLabelPaint = Paint().apply {
        this.color = context.getThemeColor(R.attr.primary500)
        textSize = 24.dpToPx().toFloat()
        isAntiAlias = true
    }
    private val thumbWidth = 21.dpToPx()
    private val thumbHeight = 27.dpToPx()
    /**
     * Built on first draw by scaling the thumb drawable into a thumbWidth by thumbHeight ARGB_8888
     * bitmap.
     */
    private val thumbBitmap by lazy { context.createThumbBitmap(this) }
    private val horizontalPadding = 16.dpToPx().toFloat()
    private val trackThickness = 1.dpToPx().toFloat()
    private val tickWidth = 1.dpToPx().toFloat()
    private val tickLength = 9.dpToPx().toFloat()
    private var trackY = 50.dpToPx().toFloat()
    private var tickSpacing = 20.dpToPx().toFloat()
    private var labelBaseline = 20.dpToPx().toFloat()
    private var tickCount = 10
    private var tickPositions = FloatArray(tickCount)
    /**
     * Zero-based index of the selected tick; drawing multiplies it by tickSpacing to place the
     * thumb and the highlighted label.
     */
    var selectedPosition = 0
    var indexSelectedListener: (Int) -> Unit = ::noOpIndexListener
    /**
     * The initial value is the one-based initial selection. setTicks updates it.
     */
    private val ratingChangesState = MutableStateFlow(selectedPosition + 1)
    val ratingChangesFlow: Flow<Int> = ratingChangesState

    /**
     * selectedPosition is one-based here. Passing 3 stores index 2 and publishes 3 to the flow,
     * and tickPositions is reallocated to the new count before the positions are refilled.
     */
    fun setTicks(tickPoints: Int, selectedPosition: Int) {
        this.tickCount = tickPoints
        this.tickPositions = FloatArray(tickPoints)
        this.selectedPosition = selectedPosition - 1
        ratingChangesState.value = selectedPosition
        recomputeTickPositions()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        drawTrack(canvas)
        drawThumb(canvas)
        drawLabels(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        recomputeTickPositions()
    }

    private fun recomputeTickPositions() {
        // With a 400px measured width, 20px padding and 10 ticks, spacing is 360 / 9 = 40. That
        // puts ticks at 20, 60, … 380, with the first and last sitting on the padding edges.
        tickSpacing = (measuredWidth - 2 * horizontalPadding) / (tickCount - 1)
        // Using the larger label's text size as the baseline lets the selected label's glyphs fit
        // between the top of the view and that line.
        labelBaseline = selectedLabelPaint.textSize
        repeat(tickCount) {
            tickPositions[it] = horizontalPadding + it * tickSpacing
        }
    }

    private fun drawLabels(canvas: Canvas) {
        repeat(tickCount) {
            val label = "${it + 1}"
            val paint = if (it == selectedPosition) selectedLabelPaint else labelPaint
            val labelWidth = paint.measureText(label)
            canvas.drawText(
                label,
                horizontalPadding + it * tickSpacing - labelWidth / 2,
                labelBaseline,
                paint
            )
        }
    }

    private fun drawTrack(canvas: Canvas) {
        canvas.drawRect(
            horizontalPadding,
            trackY,
            width - horizontalPadding,
            trackY + trackThickness,
            tickPaint
        )
        // Ticks are centered vertically on the track line.
        val tickTop = trackY - tickLength / 2
        repeat(tickCount) {
            val x = tickPositions[it]
            canvas.drawRect(x, tickTop, x + tickWidth, tickTop + tickLength, tickPaint)
        }
    }

    private fun drawThumb(canvas: Canvas) {
        // Centers the thumb horizontally on the selected tick and lifts it by two thirds of its
        // height, so its lower third overlaps the track.
        val left = horizontalPadding + selectedPosition * tickSpacing - thumbWidth / 2
        val top = trackY - thumbHeight * 0.66f
        canvas.drawBitmap(thumbBitmap, left, top, thumbPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Snap the touch to the closest tick
        val actionIndex = event.x.nearestToTickPosition()
        // The nearest value is taken from tickPositions itself, so the exact equality finds its
        // index.
        val newPosition = tickPositions.indexOfFirst { it == actionIndex }
        // The listener and the flow fire only when the snapped index changes. Returning true
        // claims the whole gesture, so move events keep updating the selection while dragging.
        if (newPosition != selectedPosition) {
            selectedPosition = newPosition
            indexSelectedListener(selectedPosition + 1)
            ratingChangesState.value = selectedPosition + 1
            invalidate()
        }
        return true
    }

    private fun Float.nearestToTickPosition(): Float {
        // minByOrNull keeps the first minimum, so a touch exactly between two ticks picks the left
        // one.
        return tickPositions.minByOrNull { abs(it - this) } ?: 0f
    }

    private fun Context.createThumbBitmap(bar: RateOrderSeekBar): Bitmap {
        val thumb = ContextCompat.getDrawable(this, R.drawable.ic_progress_thump)!!
        val bitmap = Bitmap.createBitmap(bar.thumbWidth, bar.thumbHeight, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).also {
            thumb.setBounds(0, 0, it.width, it.height)
            thumb.draw(it)
        }
        return bitmap
    }

    private fun noOpIndexListener(index: Int) = Unit
}
