/*
 * Holds a slot string and Long start and end values, mapped from time_start and time_end.
 */
package com.beldevia.data.model.network.employee_calendar

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimeSlotNt(
    val slot: String,
    @Json(name = "time_start") val timeStart: Long,
    @Json(name = "time_end") val timeEnd: Long
)
