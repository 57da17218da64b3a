/*
 * Holds one meter's name, group, unit name and monthly reading history, and all four JSON keys are
 * required.
 */
package com.beldevia.data.model.network.main_page

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MeterReadingNt(
    val name: String,
    val group: String,
    @Json(name = "unit_name") val unitName: String,
    val history: List<MonthlyReadingsNt>
)
