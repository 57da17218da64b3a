/*
 * Holds a required T1 reading and an optional T2 reading.
 */
package com.beldevia.data.model.network.counters

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CounterStatResponse(
    @Json(name = "T1")
    val tariff1: Float,
    @Json(name = "T2")
    val tariff2: Float?
)
