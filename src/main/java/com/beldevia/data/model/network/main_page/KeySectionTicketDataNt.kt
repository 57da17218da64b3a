/*
 * Holds key section ticket data decoded from JSON; every field is nullable, so absent keys yield
 * null rather than a decoding failure.
 */
package com.beldevia.data.model.network.main_page

import com.beldevia.data.model.converters.LongDate
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class KeySectionTicketDataNt(
    @Json(name = "ticket_id") val ticketId: String?,
    @LongDate @Json(name = "date") val date: Date?,
    @Json(name = "time_zone") val timeZone: String?
)
