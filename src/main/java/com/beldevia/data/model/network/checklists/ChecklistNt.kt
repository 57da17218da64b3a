/*
 * Top-level checklist list: a title, the text from "info_message" and the entries read from
 * "items".
 */
package com.beldevia.data.model.network.checklists

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChecklistNt(
    @Json(name = "title")
    val title: String,
    @Json(name = "info_message")
    val message: String,
    @Json(name = "items")
    val items: List<ChecklistItemNt>
)
