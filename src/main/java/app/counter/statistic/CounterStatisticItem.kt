/*
 * Shows one counter statistic as a FastAdapter list row: a title, a percentile line and a filled
 * line chart of premises count against consumption, with a floating line and label placed over the
 * highlighted point. The item creates its view holder, which sets up the chart once in init;
 * bindView then hands the item to the holder, whose bind maps state values to chart entries and
 * calls bindChartData. bindChartData reuses the chart's data set when it exists, resets axis
 * ranges from the data and highlights the state's difference, which fires the selection listener
 * that shows, hides or positions the float views. The axis formatters read the chart's current
 * axis limits when labels are drawn, so labels follow the latest bounds.
 */
package app.counter.statistic

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.chart.HorizontalYAxisRenderer
import app.counters.statistic.CounterStatisticState
import com.beldevia.strana_android.databinding.ItemCounterStatisticBinding
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder
import androidx.core.content.ContextCompat

class CounterStatisticItem(val state: CounterStatisticState) :
    AbstractBindingItem<ItemCounterStatisticBinding>() {
    /**
     * A fixed constant used as the FastAdapter view type and also folded into identifier.
     */
    override val type: Int = 2131362371

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemCounterStatisticBinding {
        return ItemCounterStatisticBinding.inflate(inflater, parent, false)
    }

    override fun getViewHolder(viewBinding: ItemCounterStatisticBinding): BindingViewHolder<ItemCounterStatisticBinding> {
        return CounterStatisticViewHolder(viewBinding)
    }

    // Идентификатор строится из типа элемента и заголовка статистики
    override var identifier: Long
        set(value) {}
        get() {
        // The type is widened to Long before multiplying, so the product cannot overflow Int; with
        // a title hash of 5 the result is 2131362371 * 31 + 5 = 66072233506. Items with equal
        // titles get equal identifiers, and the empty setter ignores any assigned value.
        return type.hashCode().toLong() * 31 + state.title.hashCode()
    }


    override fun bindView(holder: BindingViewHolder<ItemCounterStatisticBinding>, payloads: List<Any>) {
        // The cast holds because getViewHolder always creates a CounterStatisticViewHolder; any
        // other holder would throw ClassCastException.
        super.bindView(holder, payloads)
        (holder as CounterStatisticViewHolder).bind(this)
    }

    class CounterStatisticViewHolder(binding: ItemCounterStatisticBinding) :
        BindingViewHolder<ItemCounterStatisticBinding>(binding) {
        init {
            // The chart is configured once per holder, not per bind, so recycled holders keep
            // their settings and bind only replaces data.
            setupChart()
        }

        fun bind(item: CounterStatisticItem) {
            val binding = this.binding

            binding.secondValue.setText(item.state.title)
            binding.firstValue.text = itemView.context.getString(
                2131952149, item.state.percentile
            )

            // Consumption becomes x and premises count becomes y, so the chart plots how many
            // premises fall at each consumption value.
            val chartValues = item.state.values.map { Entry(it.consumption, it.premisesCount.toFloat()) }
            bindChartData(chartValues, item.state.difference, item.state.unit)
        }

        private fun setupChart() {
            val binding = this.binding

            // The current minOffset is copied into the top and bottom extra offsets before it is
            // zeroed, so vertical padding survives while the sides lose it; reversing the order
            // would copy zero.
            binding.chart.setExtraTopOffset(binding.chart.minOffset)
            binding.chart.setExtraBottomOffset(binding.chart.minOffset)
            binding.chart.minOffset = 0.0f
            binding.chart.description.isEnabled = false
            binding.chart.setPinchZoom(false)
            binding.chart.setDrawGridBackground(false)
            binding.chart.setScaleEnabled(false)
            binding.chart.setHighlightPerDragEnabled(false)
            // Tap and drag highlighting are off, so the only highlight comes from highlightValue
            // in bindChartData.
            binding.chart.setHighlightPerTapEnabled(false)

            binding.chart.setRendererRightYAxis(
                HorizontalYAxisRenderer(
                    binding.chart.getViewPortHandler(),
                    binding.chart.getAxisRight(),
                    binding.chart.getTransformer(YAxis.AxisDependency.RIGHT)
                )
            )

            binding.chart.getLegend().isEnabled = false

            binding.chart.getXAxis().apply {
                this.setDrawAxisLine(false)
                this.setDrawGridLines(false)
                this.granularity = 1f
                // Forcing exactly 4 labels spaces them evenly between axis minimum and maximum, so
                // most fall on fractional values that the formatters truncate with toInt.
                this.setLabelCount(4, true)
                this.setAvoidFirstLastClipping(true)
                this.position = XAxis.XAxisPosition.BOTTOM
                this.setCenterAxisLabels(false)
                this.textSize = 12f
                this.textColor = (
                    ContextCompat.getColor(
                        binding.chart.context,
                        2131099754
                    )
                )
                this.setDrawLabels(true)

                // Replaced by ConsumptionAxisFormatter on every bindChartData, so this formatter
                // only labels a chart that has not been bound yet.
                this.valueFormatter = VolumeAxisFormatter(binding)
            }

            // The left axis is hidden but still receives limits below, because the fill formatter
            // reads its minimum.
            binding.chart.getAxisLeft().isEnabled = false

            binding.chart.getAxisRight().apply {
                this.textColor = (
                    ContextCompat.getColor(
                        binding.chart.context,
                        2131099754
                    )
                )
                this.gridColor = (
                    ContextCompat.getColor(
                        binding.chart.context,
                        2131099744
                    )
                )
                this.setDrawGridLines(true)
                this.setDrawAxisLine(false)
                this.gridLineWidth = 1f
                this.xOffset = 10f
                this.granularity = 1f
                this.setLabelCount(4, true)
                this.textSize = 12f
                this.setCenterAxisLabels(true)
                this.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART)

                // QuarterAxisFormatter compares labels with this axis's own minimum and maximum,
                // which bindChartData sets from the data.
                this.valueFormatter = QuarterAxisFormatter(binding)
            }

            binding.chart.setDrawMarkers(true)
            binding.chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(entry: Entry, highlight: Highlight) {
                    showFloatViews()

                    // Posting waits until the chart has laid out, so highlight pixel positions are
                    // computed before the float views are moved.
                    binding.chart.post {
                        // Zero pixel coordinates for an entry not at the origin mean the highlight
                        // has no screen position yet, so the float views are hidden instead of
                        // placed at the corner.
                        if (highlight.xPx == 0f && highlight.yPx == 0f && entry.x != 0f && entry.y != 0f) {
                            hideFloatViews()
                        } else {
                            positionFloatViews(highlight)
                        }
                    }

                }

                override fun onNothingSelected() {
                    hideFloatViews()
                }
            })

            binding.chart.invalidate()
        }

        private fun bindChartData(
            list: List<Entry>,
            highlightX: Float,
            unit: String
        ) {
            val binding = this.binding

            // When a data set already exists only its entries are swapped, keeping the styling
            // built on first bind; both the data and the chart must be notified so bounds are
            // recomputed.
            if (binding.chart.getData() != null && binding.chart.getData().getDataSetCount() > 0) {
                (binding.chart.getData().getDataSetByIndex(0) as LineDataSet).apply {
                    entries = list
                    (binding.chart.getData()).notifyDataChanged()

                    binding.chart.notifyDataSetChanged()
                }
            } else {
                // First bind: builds a styled data set with a bezier-smoothed fill and no visible
                // line stroke.
                LineDataSet(list, "DataSet 1").apply {
                    mode = LineDataSet.Mode.HORIZONTAL_BEZIER
                    cubicIntensity = 0.2f
                    setDrawFilled(true)
                    setDrawCircles(false)
                    lineWidth = 0f
                    circleRadius = 4f
                    circleColor = Color.BLACK
                    // A transparent highlight color and disabled indicators leave the marker to
                    // the float line and text views.
                    highLightColor = 0
                    color = Color.WHITE
                    fillAlpha = 30
                    fillDrawable = ContextCompat.getDrawable(binding.chart.context, 2131230848)

                    setDrawHighlightIndicators(false)
                    // The fill ends at the left axis minimum, which is set to the smallest y
                    // below, so the area is drawn down to the lowest data point.
                    fillFormatter = IFillFormatter { _, _ ->
                        binding.chart.getAxisLeft().axisMinimum
                    }

                    binding.chart.setData(LineData(this).apply { setDrawValues(false) })
                }
            }

            // Both axes get the data's y range; for counts 3, 7 and 5 the axes run from 3 to 7,
            // and an empty list gives 0 to 0.
            val yMax = list.maxOfOrNull { it.y } ?: 0f
            val yMin = list.minOfOrNull { it.y } ?: 0f
            binding.chart.getAxisRight().apply {
                this.axisMinimum = yMin
                this.axisMaximum = yMax
            }

            binding.chart.getAxisLeft().apply {
                this.axisMinimum = yMin
                this.axisMaximum = yMax
            }

            // The x axis spans the smallest to largest consumption in the list, again 0 to 0 when
            // empty.
            val xMin = list.minOfOrNull { it.x } ?: 0f
            val xMax = list.maxOfOrNull { it.x } ?: 0f
            binding.chart.getXAxis().apply {
                this.axisMinimum = xMin
                this.axisMaximum = xMax

                // A new formatter per bind carries the state's unit into the x labels.
                this.valueFormatter = ConsumptionAxisFormatter(binding, unit)
            }

            binding.chart.notifyDataSetChanged()
            binding.chart.invalidate()
            // Highlights x equal to the state's difference on data set 0; the chart then calls the
            // selection listener, which places or hides the float views.
            binding.chart.highlightValue(highlightX, 0)
            binding.chart.invalidate()
        }

        private fun hideFloatViews() {
            val binding = this.binding
            // isGone removes the views from layout rather than just making them invisible.
            binding.chartFloatLine.isGone = true
            binding.chartFloatText.isGone = true
        }

        private fun showFloatViews() {
            val binding = this.binding
            binding.chartFloatLine.isVisible = true
            binding.chartFloatText.isVisible = true
        }

        class QuarterAxisFormatter(private val binding: ItemCounterStatisticBinding) :
            ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // Values are compared after truncation: with axis limits 3 and 7, a label at 3.4
                // is blank, 7.0 becomes "7 квартир" and 5.67 becomes "5".
                return if (value.toInt() == binding.chart.getAxisRight().axisMinimum.toInt()) {
                    ""
                } else if (value.toInt() == binding.chart.getAxisRight().axisMaximum.toInt()) {
                    "${value.toInt()} квартир"
                } else {
                    value.toInt().toString()
                }
            }
        }

        class VolumeAxisFormatter(private val binding: ItemCounterStatisticBinding) :
            ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                // Exact float equality with the axis minimum gives the first label a word instead
                // of a number; with minimum 10, value 10 shows the word and 42.8 shows "42 м³".
                return if (value == binding.chart.getXAxis().axisMinimum) {
                    "Потребление"
                } else {
                    "${value.toInt()} м³"
                }
            }
        }

        class ConsumptionAxisFormatter(
            private val binding: ItemCounterStatisticBinding,
            private val unit: String
        ) : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                // Same rule as VolumeAxisFormatter, but the suffix is the unit passed from the
                // bound state.
                return if (value == binding.chart.getXAxis().axisMinimum) {
                    "Потребление"
                } else {
                    "${value.toInt()} $unit"
                }
            }
        }

        private fun positionFloatViews(highlight: Highlight) {
            val binding = this.binding
            val x = highlight.xPx
            val y = highlight.yPx

            // The highlight pixel is chart-relative, so the chart's left edge is added and half
            // the line width subtracted; for xPx 120, width 10 and left 16 the margin is 131.
            val centerX =
                x.toInt() - (binding.chartFloatLine.width / 2f).toInt() + binding.chart.left
            val centerY =
                y.toInt() - (binding.chartFloatLine.width / 2f).toInt()

            binding.chartFloatLine.apply {
                val lp = this.layoutParams as ViewGroup.MarginLayoutParams
                lp.leftMargin = centerX
                lp.topMargin = centerY
                this.layoutParams = lp
            }

            binding.chartFloatText.apply {
                val lp = this.layoutParams as ViewGroup.MarginLayoutParams

                // Условия для размещения textView
                val conditionToMoveText =
                    binding.secondContainer.width - centerX < binding.chartFloatText.width

                lp.leftMargin = when {
                    // если не помещается справа – ставим текст слева
                    conditionToMoveText -> {
                        binding.chartFloatText.gravity = Gravity.END
                        // Right-aligned text ends at the line: 250 - 80 gives a left margin of
                        // 170.
                        centerX - binding.chartFloatText.width
                    }
                    // если помещается справа – ставим стандартное расстояние
                    else -> {
                        binding.chartFloatText.gravity = Gravity.START
                        centerX
                    }
                }

                // Reassigning layoutParams requests a new layout so the margin change takes
                // effect.
                this.layoutParams = lp
            }
        }
    }
}
