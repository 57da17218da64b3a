/*
 * A titled checklist block with an id, a message and its nested problem data; all four JSON keys
 * are required.
 */
package com.beldevia.data.model.network.checklists

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChecklistBlockNt(
    @Json(name = "id")
    val id: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "message")
    val message: String,
    @Json(name = "data")
    val data: ChecklistBlockDataNt
)
