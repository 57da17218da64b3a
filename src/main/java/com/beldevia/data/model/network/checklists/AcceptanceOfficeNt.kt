/*
 * Moshi parses an office JSON object into only its required address string.
 */
package com.beldevia.data.model.network.checklists

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AcceptanceOfficeNt(
  @Json(name = "address")
  val address: String,
)
