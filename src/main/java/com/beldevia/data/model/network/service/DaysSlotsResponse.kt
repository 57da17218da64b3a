package com.beldevia.data.model.network.service

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A list of dates plus an optional zone, read from the JSON key "time_zone".
 */
@JsonClass(generateAdapter = true)
data class DaysSlotsResponse(
    val dates: List<Long>,
    @Json(name = "time_zone")
    val timeZone: String?
)
