/*
 * One named working-hours entry from JSON, with name, start and end kept as strings.
 */
package com.beldevia.data.model.network.company_info

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WorkHourNt(
    @Json(name = "name") val name: String,
    @Json(name = "start") val start: String,
    @Json(name = "end") val end: String
)
