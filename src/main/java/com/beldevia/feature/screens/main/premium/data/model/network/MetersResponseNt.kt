/*
 * Groups an optional banner string with an optional list of meter readings taken from the
 * meter_readings key.
 */
package com.beldevia.feature.screens.main.premium.data.model.network

import com.beldevia.data.model.network.main_page.MeterReadingNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MetersResponseNt(
    @Json(name = "banner")
    val banner: String?,
    @Json(name = "meter_readings")
    val meters: List<MeterReadingNt>?
)
