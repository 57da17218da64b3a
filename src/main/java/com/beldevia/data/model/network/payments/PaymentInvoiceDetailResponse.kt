/*
 * An invoice's details as read from JSON, where work_time_total fills workDuration and
 * date_specialist_arrival fills visitDate. Only dueDate, workDuration and visitDate are nullable,
 * and elements is required.
 */
package com.beldevia.data.model.network.payments

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentInvoiceDetailResponse(
    val id: Int,
    val date: Long,
    val ticket: String,
    val amount: Float,
    val account: String,
    @Json(name = "is_paid") val isPaid: Boolean,
    @Json(name = "service_name") val serviceName: String,
    @Json(name = "due_date") val dueDate: Long?,
    @Json(name = "work_time_total") val workDuration: Long?,
    @Json(name = "date_specialist_arrival") val visitDate: Long?,
    val elements: List<PaymentServiceResponse>,
)
