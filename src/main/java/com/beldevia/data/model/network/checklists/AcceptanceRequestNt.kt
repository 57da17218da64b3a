/*
 * Moshi request model carrying checklist and premise ids, an overall result and per-item entries.
 */
package com.beldevia.data.model.network.checklists

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The premiseId property is read and written under the JSON key "premise".
 */
@JsonClass(generateAdapter = true)
data class AcceptanceRequestNt(
  @Json(name = "checklist_id")
  val checklistId: String,
  @Json(name = "premise")
  val premiseId: String,
  @Json(name = "result")
  val result: WelbeTiaTypeNt,
  @Json(name = "data")
  val data: List<AcceptanceDataItemNt>,
)
