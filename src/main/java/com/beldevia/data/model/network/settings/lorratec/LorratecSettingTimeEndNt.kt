package com.beldevia.data.model.network.settings.lorratec

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The end time is a nullable String here, unlike the Long timestamps in LorratecSettingNt.
 */
@JsonClass(generateAdapter = true)
data class LorratecSettingTimeEndNt(
    @param:Json(name = "not_disturb_time_end") val timeEnd: String?,
)
