/*
 * Holds a required calling flag and two optional Long times, mapped to snake_case JSON keys by
 * @Json names.
 */
package com.beldevia.data.model.network.settings.lorratec

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LorratecSettingNt(
    @Json(name = "is_calling_enabled") val isCalledEnabled: Boolean,
    @Json(name = "not_disturb_time_start_ts")
    val timeStart: Long?,
    @Json(name = "not_disturb_time_end_ts")
    val timeEnd: Long?,
)
