/*
 * One network entry that pairs a time with its count. The time is read from JSON "time" under the
 * LongDate annotation, and the count from "count".
 */
package com.beldevia.feature.screens.issuing_keys.date_select.data.network

import com.beldevia.data.model.converters.LongDate
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class TimeItemNt(
    @LongDate
    @Json(name = "time")
    val time: Date,
    @Json(name = "count")
    val count: Int,
)
