/*
 * Moshi model mapping the JSON keys "full" and "short" to fullName and shortName, both required.
 */
package com.beldevia.data.model.network.auth.address

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressResponse(
  @Json(name = "full") val fullName: String,
  @Json(name = "short") val shortName: String,
)
