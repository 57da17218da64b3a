/*
 * Network response that holds the DateItemNt entries under "dates", together with a "time_zone"
 * string.
 */
package com.beldevia.feature.screens.issuing_keys.date_select.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DateListNt(
    @Json(name = "dates")
    val dates: List<DateItemNt>,
    @Json(name = "time_zone")
    val timeZone: String,
)
