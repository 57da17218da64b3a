/*
 * Flattens a CounterHistoryState into the list's rows in fixed order: stats if present, always one
 * chart, the header if present, then one row per value. Header and rows pick a two-tariff or
 * one-tariff item by whether tariff2 is set.
 */
package app.counter.history

import app.counter.history2.CounterHistoryChartItem
import app.counter.history2.CounterHistoryStatsItem
import app.counterinfo.CounterInfoDoubleValueItem
import app.counterinfo.CounterInfoHeaderDoubleItem
import app.counterinfo.CounterInfoHeaderSingleItem
import app.counterinfo.CounterInfoSingleValueItem
import app.listing.ItemBuilder

internal class CounterHistoryAdapter : ItemBuilder<CounterHistoryState>() {

    override fun loadItems(data: CounterHistoryState): List<Any> {
        val items = mutableListOf<Any>()

        data.stats?.run { items += CounterHistoryStatsItem(this) }

        items += CounterHistoryChartItem(data.chart)

        data.valuesHeader?.run {
            items += if (tariff2 != null) {
                CounterInfoHeaderDoubleItem(this)
            } else {
                CounterInfoHeaderSingleItem(this)
            }
        }
        // Each value row checks its own tariff2, independently of the header, so rows and header
        // can differ in variant.
        data.values.map { values ->
            if (values.tariff2 != null) {
                CounterInfoDoubleValueItem(values)
            } else {
                CounterInfoSingleValueItem(values)
            }
        }.run { items.addAll(this) }
        return items
    }

}
