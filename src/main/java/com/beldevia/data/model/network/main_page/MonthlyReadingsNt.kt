/*
 * Holds one month's reading: a timestamp, the amount read from JSON key metering, and an optional
 * cost.
 */
package com.beldevia.data.model.network.main_page

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MonthlyReadingsNt(
    val date: Long,
    @Json(name = "metering")
    val value: Float,
    val cost: Float?
)
