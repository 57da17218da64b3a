/*
 * Holds max, min, sum and average statistics plus a history list of values, all required, for a
 * generated Moshi adapter.
 */
package com.beldevia.data.model.network.counters

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CounterHistoryResponse(
    val max: CounterStatResponse,
    val min: CounterStatResponse,
    val sum: CounterStatResponse,
    val avg: CounterStatResponse,
    val history: List<CounterValueResponse>,
)
