/*
 * One tariff entry: its name, a value and a difference, all required.
 */
package com.beldevia.data.model.network.counters

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CounterTariffResponse(
	val name: String,
	val value: Float,
	val difference: Float
)
