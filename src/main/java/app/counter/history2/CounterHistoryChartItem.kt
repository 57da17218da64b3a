/*
 * Draws a year of per-month counter readings as a bar chart inside a FastAdapter list item. The
 * holder configures the chart once in init. On every bind it turns the states into one entry list
 * per month, transposes those into one data set per tariff, finds the tallest value and draws.
 * With a second tariff the bars are grouped per month; otherwise a single set fills each month
 * slot.
 */
package app.counter.history2

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import app.counter.history.CounterHistoryChartState
import app.chart.HorizontalYAxisRenderer
import app.chart.IntAxisFormatter
import app.chart.MonthAxisFormatter
import app.ids.getThemeColor
import logging.Logger2
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemCounterHistoryChartBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder
import androidx.core.content.ContextCompat

internal class CounterHistoryChartItem(
    val chart: List<CounterHistoryChartState>,
) : AbstractBindingItem<ItemCounterHistoryChartBinding>() {

    override val type: Int = R.id.universal_item_counter_history_chart

    /**
     * The setter is ignored. The identifier is always derived from the view type and the chart
     * list's hash, so two items with equal chart lists get the same identifier.
     */
    override var identifier: Long
        set(value) {}
        get() {
        return type.hashCode().toLong() * 31 + chart.hashCode()
    }

    override fun getViewHolder(viewBinding: ItemCounterHistoryChartBinding): BindingViewHolder<ItemCounterHistoryChartBinding> {
        return ChartViewHolder(viewBinding)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemCounterHistoryChartBinding {
        return ItemCounterHistoryChartBinding.inflate(inflater, parent, false)
    }

    override fun bindView(holder: BindingViewHolder<ItemCounterHistoryChartBinding>, payloads: List<Any>) {
        super.bindView(holder, payloads)
        (holder as ChartViewHolder).bind(this)
    }



    class ChartViewHolder(binding: ItemCounterHistoryChartBinding) :
        BindingViewHolder<ItemCounterHistoryChartBinding>(binding) {

        /**
         * Dimensions are read from resources on first use in drawChart and then cached for the
         * life of this holder.
         */
        private val groupSpacing by lazy {
            loadGroupSpacing()
        }
        private val barSpacing by lazy { loadBarSpacing() }
        private val barWidth by lazy { loadBarWidth() }

        init {
            configureChart()
        }

        private fun ChartViewHolder.loadBarWidth() = itemView.resources.getDimension(R.dimen.bar_width)
        private fun ChartViewHolder.loadBarSpacing() = itemView.resources.getDimension(R.dimen.bar_spacing)
        private fun ChartViewHolder.loadGroupSpacing() =
            itemView.resources.getDimension(R.dimen.group_spacing)


        /**
         * Transposes per-month lists into per-tariff data sets: set k holds the k-th entry of
         * every month, and a month lacking that entry gets a zero bar at its own month index. For
         * example, if only month 3 has a second tariff, maxSize is 2 and set 1 holds 12 entries,
         * 11 of them zero.
         */
        private fun buildDataSets(rawValues: List<List<BarEntry>>): List<BarDataSet> {
            val maxSize = rawValues.maxByOrNull { it.size }?.size ?: 0
            return (0 until maxSize).map { index ->
                val labelEntries = rawValues.mapIndexed { ind, subset ->
                    if (index >= 0 && index < subset.size) subset[index] else BarEntry(
                        ind.toFloat(),
                        0F
                    )
                }
                BarDataSet(labelEntries, "Tariff $index").apply {
                    color = colorForIndex(index)
                    setDrawValues(false)
                }
            }
        }


        /**
         * Always yields 12 lists, one per month index 0 to 11. Each starts with the tariff1 bar,
         * which is 0 when the month has no state, followed by a tariff2 bar only when that value
         * is non-null. States are keyed by month, so a later state with the same month replaces an
         * earlier one, and months outside 0..11 are never looked up.
         */
        private fun toEntries(chart: List<CounterHistoryChartState>): List<List<BarEntry>> {
            val chartsData = chart.associateBy { it.month }
            return (0..11).map { index ->
                val monthIndex = index.toFloat()
                val monthValues = chartsData[index]
                val entries = mutableListOf<BarEntry>()
                entries += BarEntry(
                    monthIndex,
                    monthValues?.tariff1 ?: 0F
                )
                monthValues?.tariff2?.let { entries.add(BarEntry(monthIndex, it)) }
                entries
            }
        }

        /**
         * Tariffs 0 and 1 use the same theme colors as the value spans in CounterHistoryStatsItem;
         * any further index falls back to black.
         */
        private fun colorForIndex(ind: Int): Int {
            return when (ind) {
                0 -> barChart.context.getThemeColor(R.attr.colorPrimary)
                1 -> barChart.context.getThemeColor(R.attr.textColorTertiary)
                else -> Color.BLACK
            }
        }

        /**
         * Widths are fractions of one month slot of width 1. With sample dimensions groupSpacing
         * 20, barSpacing 16, barWidth 2 and two sets: barSpace is 0.1, barSpaceRelative 0.1,
         * groupSpace 0.2 - 0.1 = 0.1, and relBarWidth (0.8 - 0.1) / 2 = 0.35. With one set,
         * barSpace is 0, so groupSpace is 0.2 and the bar is 0.8 wide.
         */
        private fun drawChart(dataSets: List<BarDataSet>, maxValue: Float) {
            val groupCount = dataSets.size
            val barSpace = if (dataSets.size >= 2) barWidth / groupSpacing else 0F
            val barSpaceRelative = barSpace * (groupCount - 1)
            val groupSpace = (groupSpacing - barSpacing) / groupSpacing - barSpaceRelative
            val relBarWidth = (barSpacing / groupSpacing - barSpaceRelative) / groupCount

            // Relative sizes of a group are expected to add up to 1
            val mul = groupSpace + barSpaceRelative * 2 + groupCount * relBarWidth
            // Algebraically the sum is 1 for any group count, but the check uses exact float
            // equality, so rounding alone can trigger the log. Drawing continues either way.
            if (mul != 1F) {
                Logger2.log("Wrong group sizes: gs=$groupSpace, bs=$barSpace, bw=$relBarWidth. res=$mul")
            }
            barChart.apply {
                data = BarData(dataSets)
                axisRight.axisMaximum = maxValue
                axisLeft.axisMaximum = maxValue
                barData.barWidth = relBarWidth
                // Grouping pins the x range to 0..12 so that groupBars, starting at 0, lays out
                // one centered-label group per month. The else branch resets these settings
                // because a recycled holder may still carry them from an earlier two-tariff bind.
                if (dataSets.size >= 2) {
                    setFitBars(false)
                    xAxis.axisMinimum = 0F
                    xAxis.axisMaximum = 12F
                    xAxis.setCenterAxisLabels(true)
                    groupBars(xAxis.axisMinimum, groupSpace, barSpace)
                } else {
                    setFitBars(true)
                    xAxis.resetAxisMinimum()
                    xAxis.resetAxisMaximum()
                    xAxis.setCenterAxisLabels(false)
                    notifyDataSetChanged()
                }
            }
            barChart.invalidate()
        }


        private val barChart: BarChart
            get() = binding.chartView
        private val xAxis: XAxis
            get() = barChart.xAxis
        private val yAxisRight: YAxis
            get() = barChart.axisRight

        /**
         * Takes the largest tariff1 or tariff2 across all states, or 0 for an empty list. The
         * result becomes the top of both y axes.
         */
        private fun maxValue(chart: List<CounterHistoryChartState>): Float {
            return chart.map { Math.max(it.tariff1, it.tariff2 ?: 0F) }
                .maxOrNull() ?: 0F
        }

        private fun configureChart() {
            val barChart = barChart
            // The current minOffset is copied into the extra offsets before it is zeroed; swapping
            // the order would copy 0.
            barChart.extraTopOffset = barChart.minOffset
            barChart.extraBottomOffset = barChart.minOffset
            barChart.minOffset = 0F
            barChart.apply {
                description.isEnabled = false
                setPinchZoom(false)
                setDrawBarShadow(false)
                setDrawGridBackground(false)
                setScaleEnabled(false)
                setHighlightFullBarEnabled(false)
                isHighlightPerDragEnabled = false
                isHighlightPerTapEnabled = false
                setDrawValueAboveBar(false)
            }

            // custom renderers for the right axis and the bars
            barChart.setRendererRightYAxis(
                HorizontalYAxisRenderer(
                    barChart.viewPortHandler,
                    barChart.axisRight,
                    barChart.getTransformer(YAxis.AxisDependency.RIGHT)
                )
            )
            barChart.renderer = BarChartRenderer(
                barChart, barChart.animator, barChart.viewPortHandler
            )


            // disable left axis
            barChart.axisLeft.apply {
                // Data sets default to the left axis, so its 0 minimum and the maximum set in
                // drawChart still scale the bars even though the axis is not drawn.
                axisMinimum = 0F
                isEnabled = false
            }

            // disable legend
            barChart.legend.isEnabled = false


            // configure x axis
            xAxis.apply {
                textColor = barChart.context.getThemeColor(R.attr.textColorSecondary)
                textSize = 12F
                gridLineWidth = 1F
                setDrawAxisLine(false)
                setDrawGridLines(false)
                granularity = 1F
                labelCount = 12
                position = XAxis.XAxisPosition.BOTTOM
                setCenterAxisLabels(true)
                valueFormatter = MonthAxisFormatter()
            }

            // configure right axis
            yAxisRight.apply {
                textColor = barChart.context.getThemeColor(R.attr.textColorSecondary)
                textSize = 12F
                valueFormatter = IntAxisFormatter()
                gridColor = ContextCompat.getColor(barChart.context, R.color.colorSecondaryLight)
                setDrawGridLines(true)
                setDrawAxisLine(false)
                gridLineWidth = 1F
                xOffset = 10F
                granularity = 1F
                setLabelCount(4, true)
                setCenterAxisLabels(true)
                setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
                axisMinimum = 0F
            }
        }


        /**
         * toEntries feeds buildDataSets, while maxValue reads the raw states rather than the built
         * data sets.
         */
        fun bind(item: CounterHistoryChartItem) {
            val datasets: List<BarDataSet> = buildDataSets(toEntries(item.chart))
            val maxValue: Float = maxValue(item.chart)
            drawChart(datasets, maxValue)
        }


    }
}
