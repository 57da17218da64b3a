/*
 * Notification settings in which the required is_intercom_call flag maps to isEnabled. The
 * schedule fields (active flag, period type, start, end and daily) may be absent or null.
 */
package com.beldevia.data.model.network.lorratec_settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LorratecNotificationsSettingsNt(
    @Json(name = "is_intercom_call") val isEnabled: Boolean,
    @Json(name = "is_active") val scheduleIsActive: Boolean?,
    @Json(name = "period_type") val scheduleType: String?,
    @Json(name = "time_start") val timeStart: Long?,
    @Json(name = "time_end") val timeEnd: Long?,
    @Json(name = "is_daily") val isDaily: Boolean?
)
