/*
 * Carries six required values: an AssignmentTypeNt, four strings and an Int. @Json maps each
 * multiword property to its snake_case JSON key, with ticketTypeId under ticket_type.
 */
package com.beldevia.data.model.network.employee_calendar

import com.beldevia.data.model.network.service.AssignmentTypeNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimeSlotsRequestNt(
    @Json(name = "assignment_type") val assignmentType: AssignmentTypeNt,
    val building: String,
    @Json(name = "ticket_department") val ticketDepartment: String,
    @Json(name = "ticket_kind") val ticketKind: String,
    @Json(name = "ticket_type") val ticketTypeId: String,
    @Json(name = "work_time") val workTime: Int
)
