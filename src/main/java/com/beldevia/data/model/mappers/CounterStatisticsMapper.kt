/*
 * Builds a domain consumption statistic from its network form. It turns the data map, which pairs
 * each consumption bucket with a count of premises, into a sorted list of stats and a percentile.
 */
package com.beldevia.data.model.mappers

import com.beldevia.data.model.domain.counters.ConsumptionStats
import com.beldevia.data.model.domain.counters.CounterStatistic
import com.beldevia.data.model.domain.counters.CounterTypeCode
import com.beldevia.data.model.network.counters.CounterStatisticNt
import com.beldevia.data.model.network.counters.CounterTypeCodeResponse

private fun CounterTypeCodeResponse.toCounterType() = when (this) {
    CounterTypeCodeResponse.WATER_HOT -> CounterTypeCode.WATER_HOT
    CounterTypeCodeResponse.WATER_COLD -> CounterTypeCode.WATER_COLD
    CounterTypeCodeResponse.ELECTRICITY -> CounterTypeCode.ELECTRICITY
    CounterTypeCodeResponse.HEAT -> CounterTypeCode.HEAT
}

fun CounterStatisticNt.toDomain(smooth: Boolean = false): CounterStatistic {
    // The percentile is the share of premises whose bucket lies strictly below consumptionRounded,
    // times 100 and truncated. For example, data {1:10, 2:30, 3:60} with 2.5 gives 40/100*100 =
    // 40. An empty map gives 0/0, which is NaN, and toInt turns that into 0.
    return CounterStatistic(
        type = this.type.toCounterType(),
        unit = this.unit,
        text = this.text,
        consumption = this.consumptionRounded.toFloat(),
        percentile = (this.data.entries
            .map { ConsumptionStats(it.key.toFloat(), it.value) }
            .sortedBy { it.consumption }
            .filter { it.consumption < this.consumptionRounded }
            .sumOf { it.premisesCount }
                / this.data.values.sum().toFloat()
                * 100).toInt(),
        stats = this.data.entries
            .map { ConsumptionStats(it.key.toFloat(), it.value) }
            .sortedBy { it.consumption }
    )
}
