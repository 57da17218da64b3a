/*
 * Describes one ticket entry with an ID, a date, a time zone name and a building image. All four
 * are nullable, so any of them may be absent or null in the payload.
 */
package com.beldevia.feature.screens.main.premium.data.model.network

import com.beldevia.data.model.converters.LongDate
import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class KeyPremiumSectionTicketDataNt(
    @Json(name = "ticket_id")
    val ticketId: String?,
    @LongDate
    @Json(name = "date")
    val date: Date?,
    @Json(name = "time_zone")
    val timeZone: String?,
    @Json(name = "building_image")
    val buildingImage: ImageNt?,
)
