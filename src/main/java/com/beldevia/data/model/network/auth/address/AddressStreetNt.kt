/*
 * Holds a street's id, name and short name, read and written through AddressStreetNtJsonAdapter.
 */
package com.beldevia.data.model.network.auth.address

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class AddressStreetNt(
    val id: String,
    val name: String,
    @Json(name = "short_name") val shortName: String
)
