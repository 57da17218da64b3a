/*
 * Response model for a key-issuing service: five required strings, an optional image, and required
 * office and premise objects, with calendarEventElement mapped from calendar_event_element.
 */
package com.beldevia.feature.screens.issuing_keys.data.network

import com.beldevia.data.model.network.ImageNt
import com.beldevia.data.model.network.issuing_key.OfficeInfoNt
import com.beldevia.data.model.network.issuing_key.NortaViaNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KeyIssueServiceNt(
    val id: String,
    val description: String,

    @Json(name = "calendar_event_element")
    val calendarEventElement: String,

    val text: String,
    val title: String,
    val image: ImageNt?,
    val office: OfficeInfoNt,
    val premise: NortaViaNt
)
