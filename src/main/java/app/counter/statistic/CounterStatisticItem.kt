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
import i5.j_2
import i5.k_2
import i5.l_2
import k5.c_2
import n5.d_2
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder
import androidx.core.content.ContextCompat

class CounterStatisticItem(val state: CounterStatisticState) :
    AbstractBindingItem<ItemCounterStatisticBinding>() {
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
        // The type is widened to Long before multiplying, so the product cannot overflow Int.
        // Example: 2131362371 * 31 = 66072233501, plus the title hash. Items with equal titles get
        // equal ids.
        return type.hashCode().toLong() * 31 + state.title.hashCode()
    }


    override fun bindView(holder: BindingViewHolder<ItemCounterStatisticBinding>, payloads: List<Any>) {
        // The base binding runs before this item's own data is applied.
        super.bindView(holder, payloads)
        (holder as CounterStatisticViewHolder).bind(this)
    }

    class CounterStatisticViewHolder(binding: ItemCounterStatisticBinding) :
        BindingViewHolder<ItemCounterStatisticBinding>(binding) {
        init {
            setupChart()
        }

        fun bind(item: CounterStatisticItem) {
            val binding = this.binding

            binding.secondValue.setText(item.state.title)
            binding.firstValue.text = itemView.context.getString(
                2131952149, item.state.percentile
            )

            val chartValues = item.state.values.map { j_2(it.x, it.y) }
            bindChartData(chartValues, item.state.difference, item.state.unit)
        }

        private fun setupChart() {
            val binding = this.binding

            // The extra offsets read minOffset before it is zeroed below; swapping these lines
            // would make both extra offsets zero.
            binding.chart.setExtraTopOffset(binding.chart.minOffset)
            binding.chart.setExtraBottomOffset(binding.chart.minOffset)
            binding.chart.minOffset = 0.0f
            binding.chart.description.g(false)
            binding.chart.setPinchZoom(false)
            binding.chart.setDrawGridBackground(false)
            binding.chart.setScaleEnabled(false)
            binding.chart.setHighlightPerDragEnabled(false)
            binding.chart.setHighlightPerTapEnabled(false)

            // The right axis is drawn by a custom renderer that uses the right-axis transformer.
            binding.chart.setRendererRightYAxis(
                HorizontalYAxisRenderer(
                    binding.chart.getViewPortHandler(),
                    binding.chart.getAxisRight(),
                    binding.chart.e(h5.h_2.a_2.RIGHT)
                )
            )

            binding.chart.getLegend().g(false)

            binding.chart.getXAxis().apply {
                this.L(false)
                this.M(false)
                this.O(1f)
                this.S(4, true)
                this.Z(true)
                this.a0(h5.g_2.a_2.BOTTOM)
                this.K(false)
                this.i(12f)
                this.h(
                    ContextCompat.getColor(
                        binding.chart.context,
                        2131099754
                    )
                )
                this.N(true)

                this.V(VolumeAxisFormatter(binding))
            }

            // The left axis is hidden, but bindChartData still sets its range to match the right
            // axis.
            binding.chart.getAxisLeft().g(false)

            binding.chart.getAxisRight().apply {
                this.h(
                    ContextCompat.getColor(
                        binding.chart.context,
                        2131099754
                    )
                )
                this.P(
                    ContextCompat.getColor(
                        binding.chart.context,
                        2131099744
                    )
                )
                this.M(true)
                this.L(false)
                this.Q(1f)
                this.j(10f)
                this.O(1f)
                this.S(4, true)
                this.i(12f)
                this.K(true)
                this.k0(h5.h_2.b_2.INSIDE_CHART)

                this.V(QuarterAxisFormatter(binding))
            }

            binding.chart.setDrawMarkers(true)
            binding.chart.setOnChartValueSelectedListener(object : d_2 {
                override fun b(entry: j_2, highlight: c_2) {
                    showFloatViews()

                    // Deferred with post, so the check runs after the current callback returns.
                    binding.chart.post {
                        // A highlight at pixel 0,0 for an entry whose x and y are both nonzero is
                        // treated as unpositioned, so the float views are hidden rather than drawn
                        // in the corner.
                        if (highlight.d() == 0f && highlight.e() == 0f && entry.f() != 0f && entry.c() != 0f) {
                            hideFloatViews()
                        } else {
                            positionFloatViews(highlight)
                        }
                    }

                }

                override fun a() {
                    hideFloatViews()
                }
            })

            binding.chart.invalidate()
        }

        private fun bindChartData(
            list: List<j_2>,
            highlightX: Float,
            unit: String
        ) {
            val binding = this.binding

            // An existing dataset is refilled and keeps the styling set on first bind. Only a
            // chart without data gets a new dataset with this styling.
            val dataset: l_2 =
                if (binding.chart.getData() != null && binding.chart.getData().f() > 0) {
                    (binding.chart.getData().e(0) as l_2).apply {
                        t0(list)
                        (binding.chart.getData()).s()

                        binding.chart.t()
                    }
                } else {
                    l_2(list, "DataSet 1").apply {
                        H0(l_2.a_2.HORIZONTAL_BEZIER)
                        E0(0.2f)
                        x0(true)
                        F0(false)
                        A0(0f)
                        D0(4f)
                        C0(Color.BLACK)
                        v0(0)
                        o0(Color.WHITE)
                        y0(30)
                        z0(ContextCompat.getDrawable(binding.chart.context, 2131230848))

                        w0(false)
                        G0 { _, _ ->
                            binding.chart.getAxisLeft().o()
                        }

                        binding.chart.setData(k_2(this).apply { t(false) })
                    }
                }

            // For an empty list every bound falls back to 0, giving a 0..0 range.
            val yMax = list.maxOfOrNull { it.c() } ?: 0f
            val yMin = list.minOfOrNull { it.c() } ?: 0f
            binding.chart.getAxisRight().apply {
                this.J(yMin)
                this.I(yMax)
            }

            binding.chart.getAxisLeft().apply {
                this.J(yMin)
                this.I(yMax)
            }

            val xMin = list.minOfOrNull { it.f() } ?: 0f
            val xMax = list.maxOfOrNull { it.f() } ?: 0f
            binding.chart.getXAxis().apply {
                this.J(xMin)
                this.I(xMax)

                // This replaces the VolumeAxisFormatter from setupChart on every bind, so labels
                // carry the unit from the current state.
                this.V(ConsumptionAxisFormatter(binding, unit))
            }

            binding.chart.t()
            binding.chart.invalidate()
            // Highlights the point at x = state.difference in the first dataset after the new
            // ranges have been applied.
            binding.chart.m(highlightX, 0)
            binding.chart.invalidate()
        }

        private fun hideFloatViews() {
            val binding = this.binding
            binding.chartFloatLine.isGone = true
            binding.chartFloatText.isGone = true
        }

        private fun showFloatViews() {
            val binding = this.binding
            binding.chartFloatLine.isVisible = true
            binding.chartFloatText.isVisible = true
        }

        class QuarterAxisFormatter(private val binding: ItemCounterStatisticBinding) :
            j5.e_2() {
            override fun d(value: Float): String {
                // Values are truncated before comparing, so 9.2 and 9.9 both match a bound of 9.
                return if (value.toInt() == binding.chart.getAxisRight().H.toInt()) {
                    ""
                } else if (value.toInt() == binding.chart.getAxisRight().G.toInt()) {
                    "${value.toInt()} квартир"
                } else {
                    value.toInt().toString()
                }
            }
        }

        class VolumeAxisFormatter(private val binding: ItemCounterStatisticBinding) :
            j5.e_2() {
            override fun a(value: Float, axis: h5.a_2): String {
                // This is an exact float comparison, so only a value equal to the axis value gets
                // the text label.
                return if (value == binding.chart.getXAxis().o()) {
                    "Потребление"
                } else {
                    "${value.toInt()} м³"
                }
            }
        }

        class ConsumptionAxisFormatter(
            private val binding: ItemCounterStatisticBinding,
            private val unit: String
        ) : j5.e_2() {
            override fun a(value: Float, axis: h5.a_2): String {
                // This is an exact float comparison, so only a value equal to the axis value gets
                // the text label. All other values are truncated to Int and followed by the unit.
                return if (value == binding.chart.getXAxis().o()) {
                    "Потребление"
                } else {
                    "${value.toInt()} $unit"
                }
            }
        }

        private fun positionFloatViews(highlight: c_2) {
            val binding = this.binding
            val x = highlight.d()
            val y = highlight.e()

            // Centers the float line on the highlight x and shifts it by the chart's left edge
            // within its parent.
            val centerX =
                x.toInt() - (binding.chartFloatLine.width / 2f).toInt() + binding.chart.left
            val centerY =
                y.toInt() - (binding.chartFloatLine.width / 2f).toInt()

            binding.chartFloatLine.apply {
                // This cast requires the parent to provide margin layout params; otherwise it
                // throws ClassCastException.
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
                        centerX - binding.chartFloatText.width
                    }
                    // если помещается справа – ставим стандартное расстояние
                    else -> {
                        binding.chartFloatText.gravity = Gravity.START
                        centerX
                    }
                }

                this.layoutParams = lp
            }
        }
    }
}
