package app.chart

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.renderer.YAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

class HorizontalYAxisRenderer(
    viewPortHandler: ViewPortHandler,
    yAxis: YAxis,
    trans: Transformer
) : YAxisRenderer(viewPortHandler, yAxis, trans) {

    init {
        mGridPaint.flags = Paint.ANTI_ALIAS_FLAG
    }

    override fun drawYLabels(c: Canvas, fixedPosition: Float, positions: FloatArray, offset: Float) {
        // Labels are right-aligned, so each one ends at the x that is passed to super.
        mAxisLabelPaint.textAlign = Paint.Align.RIGHT
        // fixedPosition is ignored, and the content's right edge is always used as the label x.
        super.drawYLabels(c, mViewPortHandler.contentRight(), positions, offset)
    }

    override fun getGridClippingRect(): RectF {

        mGridClippingRect.set(mViewPortHandler.contentRect)
        mGridClippingRect.right = mViewPortHandler.contentRight()
        mGridClippingRect.top = 0f
        // A negative inset grows the rectangle by the grid line width both upward and downward.
        mGridClippingRect.inset(0f, -mYAxis.gridLineWidth)

        return mGridClippingRect
    }

    override fun linePath(p: Path, i: Int, positions: FloatArray): Path {
        p.moveTo(mViewPortHandler.contentLeft(), positions[i + 1])
        p.lineTo(mViewPortHandler.contentRight(), positions[i + 1])

        return p
    }
}
