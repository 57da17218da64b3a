// Stand-in for BarChart of MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by any registry here):
// the view type that the counter history layouts and bindings name, with the chart and axis settings its callers
// make. It keeps the settings and draws nothing.
package com.github.mikephil.charting.charts

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.renderer.DataRenderer
import com.github.mikephil.charting.renderer.YAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

open class BarChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr), BarDataProvider {

    var data: BarData? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    val xAxis = XAxis()
    val axisLeft = YAxis(YAxis.AxisDependency.LEFT)
    val axisRight = YAxis(YAxis.AxisDependency.RIGHT)
    val description = Description()
    val legend = Legend()
    val viewPortHandler = ViewPortHandler()
    val animator = ChartAnimator()
    var renderer: DataRenderer? = null
    private var rendererRightYAxis: YAxisRenderer? = null
    var extraTopOffset = 0f
    var extraBottomOffset = 0f
    var minOffset = 15f
    var isHighlightPerDragEnabled = true
    var isHighlightPerTapEnabled = true
    private var fitBars = false
    private val leftTransformer = Transformer(viewPortHandler)
    private val rightTransformer = Transformer(viewPortHandler)

    override val barData: BarData
        get() = checkNotNull(data)

    fun setRendererRightYAxis(renderer: YAxisRenderer) {
        rendererRightYAxis = renderer
    }

    fun setFitBars(enabled: Boolean) {
        fitBars = enabled
    }

    fun setPinchZoom(enabled: Boolean) = Unit
    fun setDrawBarShadow(enabled: Boolean) = Unit
    fun setDrawGridBackground(enabled: Boolean) = Unit
    fun setScaleEnabled(enabled: Boolean) = Unit
    fun setHighlightFullBarEnabled(enabled: Boolean) = Unit
    fun setDrawValueAboveBar(enabled: Boolean) = Unit

    fun getTransformer(which: YAxis.AxisDependency): Transformer =
        if (which == YAxis.AxisDependency.LEFT) leftTransformer else rightTransformer

    /** Spreads the bars of each x over (groupSpace + n * (barSpace + barWidth)) starting at fromX. */
    fun groupBars(fromX: Float, groupSpace: Float, barSpace: Float) {
        val barData = data ?: return
        barData.groupBars(fromX, groupSpace, barSpace)
        notifyDataSetChanged()
    }

    open fun notifyDataSetChanged() {
        invalidate()
    }
}
