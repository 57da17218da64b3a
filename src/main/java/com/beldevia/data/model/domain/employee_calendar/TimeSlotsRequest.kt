/*
 * Groups an assignment type, building, ticket fields and a summed work time into one request
 * value.
 */
package com.beldevia.data.model.domain.employee_calendar

import android.os.Parcelable
import com.beldevia.data.model.domain.providedservice.AssignmentType
import kotlinx.parcelize.Parcelize

@Parcelize
data class TimeSlotsRequest(
    val assignmentType: AssignmentType,
    val building: String,
    val ticketDepartment: String,
    val ticketKind: String,
    val ticketTypeId: String,
    val timeWorkSum: Int
): Parcelable
