// Stand-in for the renderers of MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by any registry
// here): the base classes that the counter history chart sets or subclasses, with the members it overrides.
// Nothing is drawn by the stand-in chart.
package com.github.mikephil.charting.renderer

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

abstract class Renderer(protected val mViewPortHandler: ViewPortHandler)

abstract class DataRenderer(
    protected val mAnimator: ChartAnimator,
    viewPortHandler: ViewPortHandler,
) : Renderer(viewPortHandler)

open class BarChartRenderer(
    protected val mChart: BarDataProvider,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler,
) : DataRenderer(animator, viewPortHandler)

open class YAxisRenderer(
    viewPortHandler: ViewPortHandler,
    protected val mYAxis: YAxis,
    protected val mTrans: Transformer,
) : Renderer(viewPortHandler) {
    protected val mGridPaint = Paint()
    protected val mAxisLabelPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    protected val mGridClippingRect = RectF()

    /** Draws the labels at the given y positions, each at fixedPosition (the stand-in draws nothing). */
    protected open fun drawYLabels(c: Canvas, fixedPosition: Float, positions: FloatArray, offset: Float) = Unit

    open fun getGridClippingRect(): RectF {
        mGridClippingRect.set(mViewPortHandler.contentRect)
        mGridClippingRect.inset(0f, -mYAxis.gridLineWidth)
        return mGridClippingRect
    }

    /** The path of one horizontal grid line. */
    protected open fun linePath(p: Path, i: Int, positions: FloatArray): Path {
        p.moveTo(mViewPortHandler.contentRight(), positions[i + 1])
        p.lineTo(mViewPortHandler.contentLeft(), positions[i + 1])
        return p
    }
}
