/*
 * Working-time block from JSON: an optional hint plus a required list of WorkHourNt entries.
 */
package com.beldevia.data.model.network.company_info

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WorkTimeNtV2(
    @Json(name = "hint") val hint: String?,
    @Json(name = "work_time") val workTime: List<WorkHourNt>
)
