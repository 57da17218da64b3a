/*
 * Describes one payment as read from JSON, with its line items held in elements. Every field is
 * non-null, so each key must be present. amount is a BigDecimal that cannot be null, unlike an
 * element's cost, and date is a String while due_date and the two other time fields are Int.
 */
package com.beldevia.feature.screens.bills.payment.data.network

import com.beldevia.data.model.converters.DecimalValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class PaymentResultNt(
    @Json(name = "id") val id: Int,
    @Json(name = "service_name") val serviceName: String,
    @Json(name = "ticket") val ticket: String,
    @Json(name = "account") val account: String,
    @DecimalValue @Json(name = "amount") val amount: BigDecimal,
    @Json(name = "is_paid") val isPaid: Boolean,
    @Json(name = "elements") val elements: List<PaymentElementNt>,
    @Json(name = "date") val date: String,
    @Json(name = "due_date") val dueDate: Int,
    @Json(name = "date_specialist_arrival") val dateSpecialistArrival: Int,
    @Json(name = "work_time_total") val workTimeTotal: Int,
)
