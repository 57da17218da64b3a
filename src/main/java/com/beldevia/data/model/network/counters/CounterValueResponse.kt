/*
 * A dated set of readings; the JSON key metering fills the tariffs list.
 */
package com.beldevia.data.model.network.counters

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CounterValueResponse(
	val date: Long,
	@Json(name = "metering") val tariffs: List<CounterTariffResponse>
)
