/*
 * A counter type with numeric id, name and kind code, all required.
 */
package com.beldevia.data.model.network.counters

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CounterTypeResponse(
	val id: Int,
	val name: String,
	val code: CounterTypeCodeResponse
)
