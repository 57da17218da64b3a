/*
 * Pairs a required integer id with a required non-null name.
 */
package com.beldevia.data.model.network.counters

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CounterNameResponse(val id: Int, val name: String)
