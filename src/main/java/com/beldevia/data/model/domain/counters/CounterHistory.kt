/*
 * Groups max, min, sum and avg statistics with the CounterValue list they accompany.
 */
package com.beldevia.data.model.domain.counters

data class CounterHistory(
    val max: CounterStat,
    val min: CounterStat,
    val sum: CounterStat,
    val avg: CounterStat,
    val history: List<CounterValue>
)
