/*
 * Network form of a service request. id, number, date, status and service are required, while the
 * other fields accept null. The @Json names map snake_case keys such as date_complete onto the
 * Kotlin properties, and csi_rate_availability is read into isRateAwaiting.
 */
package com.beldevia.data.model.network.service_requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceRequestNt(
    val id: String,
    val number: String,
    val text: String?,
    val date: Long,
    val status: ServiceRequestStatusNt,
    val service: ServiceRequestParent,
    val feedback: ServiceRequestFeedbackNt?,
    val chat: String?,
    @Json(name = "date_planned_completion")
    val datePlannedCompletion: Long?,
    @Json(name = "date_complete")
    val dateCompletion: Long?,
    @Json(name = "overdue_days")
    val overdueDays: Int?,
    @Json(name = "date_specialist_arrival")
    val dateSpecialistArrival: Long?,
    @Json(name = "csi_rate_availability")
    val isRateAwaiting: Boolean?,
)
