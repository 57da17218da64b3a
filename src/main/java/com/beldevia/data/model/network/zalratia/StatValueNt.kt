/*
 * A single rating value with its date, read from the JSON keys date and value.
 */
package com.beldevia.data.model.network.zalratia

import com.beldevia.data.model.converters.LongDate
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class StatValueNt(
    @LongDate
    @Json(name = "date")
    val date: Date,

    @Json(name = "value")
    val value: Float
)
