/*
 * Models a JSON object with a calendar event element, appeal status, date_time, message, title and
 * ticket id, plus nested office and premise objects, which Moshi parses.
 */
package com.beldevia.data.model.network.issuing_key

import com.beldevia.data.model.converters.LongDate
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * No field is nullable, so the generated adapter throws if any key is missing or null.
 */
@JsonClass(generateAdapter = true)
data class RecordingCreateNt(
    @Json(name = "calendar_event_element") val calendarEvent: String,
    @Json(name = "appeals_status") val appealStatus: String,
    @LongDate
    @Json(name = "date_time") val dateTime: Date,
    @Json(name = "message") val message: String,
    @Json(name = "title") val title: String,
    @Json(name = "ticket_id") val ticketId: String,
    @Json(name = "office") val office: OfficeInfoNt,
    @Json(name = "premise") val premise: NortaViaNt
)
