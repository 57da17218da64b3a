/*
 * Describes one checklist's title, subtitle, timestamp, time zone text and blocks, mapped from
 * snake_case JSON keys such as checklist_title.
 */
package com.beldevia.data.model.network.checklists

import com.beldevia.data.model.converters.LongDate
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * The date field carries the LongDate qualifier, so Moshi reads it through the adapter registered
 * for that qualifier, not a plain Date adapter.
 */
@JsonClass(generateAdapter = true)
data class ChecklistItemDataNt(
    @Json(name = "checklist_title")
    val title: String,
    @Json(name = "checklist_subtitle")
    val subtitle: String,
    @LongDate
    @Json(name = "date")
    val date: Date,
    @Json(name = "time_zone")
    val timeZone: String,
    @Json(name = "items")
    val items: List<ChecklistBlockNt>
)
