/*
 * Describes a reported problem; every field is nullable, so Moshi accepts JSON missing any of
 * them.
 */
package com.beldevia.data.model.network.checklists

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AcceptanceProblemNt(
  @Json(name = "checked_ids")
  val checkedIds: List<String>?,
  @Json(name = "additional_problem")
  val additionalProblem: String?,
  @Json(name = "files")
  val files: List<Int>?,
  @Json(name = "comment")
  val comment: String?,
)
