/*
 * One network entry that pairs a date with its count. The date is read from JSON "date" under the
 * LongDate annotation, and the count from "count".
 */
package com.beldevia.feature.screens.issuing_keys.date_select.data.network

import com.beldevia.data.model.converters.LongDate
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class DateItemNt(
    @LongDate
    @Json(name = "date")
    val date: Date,
    @Json(name = "count")
    val count: Int,
)
