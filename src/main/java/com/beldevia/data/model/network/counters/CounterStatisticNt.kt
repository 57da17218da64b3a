/*
 * Holds one counter's statistics from the network; all six fields are required, and the JSON key
 * consumption_rounded fills consumptionRounded.
 */
package com.beldevia.data.model.network.counters

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CounterStatisticNt(
	val type: CounterTypeCodeResponse,
	val unit: String,
	val text: String,
	val consumption: Float,
	@Json(name = "consumption_rounded") val consumptionRounded: Int,
	val data: Map<String, Int>
)
