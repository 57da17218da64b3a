/*
 * Holds one invoice as Moshi reads it from JSON, with each property bound to a snake_case key
 * through its Json annotation. The date is read through whatever adapter is registered for the
 * LongDate qualifier, and total is kept as a Double.
 */
package com.beldevia.data.model.network.invoice_v2

import com.beldevia.data.model.converters.LongDate
import com.beldevia.data.model.network.FileResponse
import com.beldevia.data.model.network.main_page.InvoiceTypeNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * The generated adapter throws when a non-nullable property is missing or null, such as total or
 * elements. The nullable ones may be missing and become null. The key accrual_purpose fills
 * invoiceType.
 */
@JsonClass(generateAdapter = true)
data class InvoiceIdNt(
    @Json(name = "id") val id: String,
    @LongDate
    @Json(name = "date")
    val date: Date,
    @Json(name = "formatted_date") val formattedDate: String,
    @Json(name = "total") val total: Double,
    @Json(name = "rensator") val rensator: FileResponse?,

    @Json(name = "accrual_purpose") val invoiceType: InvoiceTypeNt?,
    @Json(name = "account_name") val accountName: String?,
    @Json(name = "short_company_name") val companyName: String?,
    @Json(name = "requisites") val requisites: String?,
    @Json(name = "is_payment_available") val isPaymentAvailable: Boolean,
    @Json(name = "payment_hint") val paymentHint: String?,
    @Json(name = "accrual_name") val accrualName: String,
    @Json(name = "appeal_id") val appealId: String?,

    @Json(name = "can_cancel") val canCancel: Boolean,
    @Json(name = "elements") val elements: List<AccrualElementNt>,
    @Json(name = "details") val details: List<DetailsInvoiceNt>?,
    @Json(name = "operation_type") val operationType: OperationTypeNt
)
