/*
 * Holds one invoice decoded from JSON: the period and optional due date read through the @LongDate
 * adapter, total amount, accrual purpose and operation type.
 */
package com.beldevia.data.model.network.main_page

import com.beldevia.data.model.converters.LongDate
import com.beldevia.data.model.network.invoice_v2.OperationTypeNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Only dueDate may be null; any other missing key makes decoding fail.
 */
@JsonClass(generateAdapter = true)
data class InvoiceNt(
    @Json(name = "id") val id: Int,
    @LongDate @Json(name = "period_date") val period: Date,
    @Json(name = "total_amount") val amount: Double,
    @LongDate @Json(name = "due_date") val dueDate: Date?,
    @Json(name = "accrual_purpose") val purpose: InvoiceTypeNt,
    @Json(name = "operation_type") val operationType: OperationTypeNt
)
