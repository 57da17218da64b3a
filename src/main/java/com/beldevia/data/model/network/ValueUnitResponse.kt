/*
 * Pairs a required int id with a required name string.
 */
package com.beldevia.data.model.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValueUnitResponse(
    val id: Int,
    val name: String
)
