/*
 * JSON model pairing a required integer, nps_poll, with a required, non-null string, premise.
 */
package com.beldevia.data.model.network.feedback.nps

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NpsFeedbackSkipNt(
  @Json(name = "nps_poll")
  val npsPoll: Int,
  @Json(name = "premise")
  val premise: String
)
