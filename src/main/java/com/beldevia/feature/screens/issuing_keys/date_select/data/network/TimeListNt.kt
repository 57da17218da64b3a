/*
 * Network response that holds the TimeItemNt entries under "times", together with a "time_zone"
 * string.
 */
package com.beldevia.feature.screens.issuing_keys.date_select.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimeListNt(
    @Json(name = "times")
    val times: List<TimeItemNt>,
    @Json(name = "time_zone")
    val timeZone: String,
)
