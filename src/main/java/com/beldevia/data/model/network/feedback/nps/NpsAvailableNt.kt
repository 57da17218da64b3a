/*
 * JSON model holding one required, non-null boolean read from is_available.
 */
package com.beldevia.data.model.network.feedback.nps

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NpsAvailableNt(
  @Json(name = "is_available")
  val isAvailable: Boolean
)
