/*
 * Shows four yearly statistics (maximum, minimum, average and year total) as labelled cells in a
 * FastAdapter list item. StatsViewHolder sets the fixed labels once in init. Each bind then writes
 * every cell's value as colored text, adding the tariff2 part only when it is present.
 */
package app.counter.history2

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import app.counter.history.CounterHistoryStatState
import app.counter.history.CounterHistoryStatsState
import app.ids.getThemeColor
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemCounterHistoryStatBinding
import com.beldevia.strana_android.databinding.ItemCounterHistoryStatsBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder

internal class CounterHistoryStatsItem(
    val state: CounterHistoryStatsState,
) : AbstractBindingItem<ItemCounterHistoryStatsBinding>() {

    override val type: Int = R.id.universal_item_counter_history_stats

    /**
     * The setter is ignored. The identifier comes from the view type and the state's hash, so
     * equal states share an identifier.
     */
    override var identifier: Long
        set(value) {}
        get() {
        return type.hashCode().toLong() * 31 + state.hashCode()
    }

    override fun getViewHolder(viewBinding: ItemCounterHistoryStatsBinding): BindingViewHolder<ItemCounterHistoryStatsBinding> {
        return StatsViewHolder(viewBinding)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemCounterHistoryStatsBinding {
        return ItemCounterHistoryStatsBinding.inflate(inflater, parent, false)
    }

    override fun bindView(holder: BindingViewHolder<ItemCounterHistoryStatsBinding>, payloads: List<Any>) {
        super.bindView(holder, payloads)
        (holder as StatsViewHolder).bind(this)
    }



    class StatsViewHolder(binding: ItemCounterHistoryStatsBinding) :
        BindingViewHolder<ItemCounterHistoryStatsBinding>(binding) {
        /**
         * Created once per holder and reused on each bind; the colors match tariffs 0 and 1 in the
         * history chart.
         */
        private val primaryColorSpan =
            ForegroundColorSpan(itemView.context.getThemeColor(R.attr.colorPrimary))
        private val secondaryColorSpan =
            ForegroundColorSpan(itemView.context.getThemeColor(R.attr.textColorTertiary))


        /**
         * The labels never change between items, so they are set once here rather than in bind.
         */
        init {
            binding.cellStatMax.label.setText(R.string.counter_history_stat_maximum)
            binding.cellStatMin.label.setText(R.string.counter_history_stat_minimum)
            binding.cellStatAvg.label.setText(R.string.counter_history_stat_avarage)
            binding.cellStatTotal.label.setText(R.string.counter_history_stat_year)
        }

        /**
         * Builds text such as "120 / 80": tariff1 in the primary color, then, only when tariff2 is
         * non-null, a plain separator and tariff2 in the tertiary color. Each span object is
         * attached at most once per builder. This matters because attaching the same span twice to
         * one Spannable moves it instead of adding a second.
         */
        private fun appendStat(stat: CounterHistoryStatState, binding: ItemCounterHistoryStatBinding) {
            val text = SpannableStringBuilder().apply {
                append(
                    stat.tariff1,
                    primaryColorSpan,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                if (stat.tariff2 != null) {
                    append(" / ")
                    append(stat.tariff2, secondaryColorSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            binding.value.setText(text)
        }

        fun bind(item: CounterHistoryStatsItem) {
            val state = item.state
            appendStat(state.maxStat, binding.cellStatMax)
            appendStat(state.minStat, binding.cellStatMin)
            appendStat(state.avgStat, binding.cellStatAvg)
            appendStat(state.totalStat, binding.cellStatTotal)
        }

    }
}
