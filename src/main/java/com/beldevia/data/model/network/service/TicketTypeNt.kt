/*
 * Network ticket type with a required id and assignment type and an optional work_time.
 */
package com.beldevia.data.model.network.service

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TicketTypeNt(
    val id: String,
    @Json(name = "work_time") val workTime: Int?,
    @Json(name = "assignment_type") val assignmentType: AssignmentTypeNt
)
