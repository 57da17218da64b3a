/*
 * Premise reference read from JSON by Moshi; it nests a required AddressNt, so a missing address
 * makes parsing fail.
 */
package com.beldevia.data.model.network.comon

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PremiseLinkNt(
    @Json(name = "id")
    val id: String,
    @Json(name = "address")
    val address: AddressNt,
    @Json(name = "number")
    val number: String
)
