package com.beldevia.data.model.network.acceptanceservice

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The building-readiness banner of a premise (GET /client_api/v2/acceptance/banner/{premise_id}/).
 * Both fields are optional. The tree names only the two fields; the status values are read in
 * AcceptanceBannerMapper.
 */
@JsonClass(generateAdapter = true)
data class AcceptanceBannerDataNt(
  @Json(name = "status")
  val status: String?,
  @Json(name = "text")
  val text: String?,
)
