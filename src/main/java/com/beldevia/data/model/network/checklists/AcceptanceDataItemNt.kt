/*
 * Moshi maps one JSON data entry to a required id and a nullable problem.
 */
package com.beldevia.data.model.network.checklists

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AcceptanceDataItemNt(
  @Json(name = "id")
  val id: String,
  @Json(name = "problem")
  val problem: AcceptanceProblemNt?,
)
