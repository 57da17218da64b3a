/*
 * Holds one JSON object whose snake_case keys map to these properties, with office, premise, image
 * and each entry of sections converted by their own adapters.
 */
package com.beldevia.data.model.network.issuing_key

import com.beldevia.data.model.converters.LongDate
import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class RecordingChangeNt(
        @Json(name = "time_zone") val timeZone: String,
        @Json(name = "calendar_event_element") val calendarEvent: String,
        @Json(name = "appeals_status") val appealStatus: String,
        @LongDate @Json(name = "date_time") val dateTime: Date,
        @Json(name = "message") val message: String,
        @Json(name = "title") val title: String,
        @Json(name = "ticket_id") val ticketId: String,
        @Json(name = "office") val office: OfficeInfoNt,
        @Json(name = "premise") val premise: NortaViaNt,
        @Json(name = "image") val image: ImageNt,
        @Json(name = "sections") val sections: List<RecordingChangeSectionNt>
)
