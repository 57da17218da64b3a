/*
 * Holds one checklist entry: its id, name, optional icon and the nested checklist data object read
 * from the "checklist_data" key.
 */
package com.beldevia.data.model.network.checklists

import com.beldevia.data.model.network.ImageFileNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Icon is the only nullable property; every other key must be present and non-null when parsed.
 */
@JsonClass(generateAdapter = true)
data class ChecklistItemNt(
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "icon")
    val icon: ImageFileNt?,
    @Json(name = "checklist_data")
    val data: ChecklistItemDataNt
)
