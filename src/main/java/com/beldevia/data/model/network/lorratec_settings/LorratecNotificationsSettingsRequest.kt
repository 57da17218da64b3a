/*
 * Holds notification schedule settings as JSON: a timezone id, an active flag, a period type, a
 * daily flag, and optional start and end times.
 */
package com.beldevia.data.model.network.lorratec_settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LorratecNotificationsSettingsRequest(
    @Json(name = "timezone")
    val timezoneId: String,
    @Json(name = "is_active")
    val scheduleIsActive: Boolean,
    @Json(name = "period_type")
    val selectedOptionType: String,
    @Json(name = "is_daily")
    val isDaily: Boolean,
    @Json(name = "time_start")
    val timeStart: Long?,
    @Json(name = "time_end")
    val timeEnd: Long?,
)
