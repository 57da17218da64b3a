/*
 * Holds one invoice's full detail as an immutable value: total, dates, payee and payment text,
 * payment and cancellation flags, and its element and detail lists.
 */
package com.beldevia.data.model.domain.invoices_v2

import com.beldevia.data.model.domain.Document
import com.beldevia.data.model.domain.bills_v2.OperationType
import java.math.BigDecimal
import java.util.Date

/**
 * As a data class, equality and copy() cover every constructor property, both lists included.
 */
data class InvoiceId(
    val id: String,
    val date: Date,
    val formattedDate: String,
    val total: BigDecimal,
    val rensator: Document?,
    val invoiceType: InvoiceType?,
    val accountName: String?,
    val companyName: String?,
    val requisites: String?,
    val isPaymentAvailable: Boolean,
    val paymentHint: String?,
    val operationType: OperationType,
    val accrualName: String,
    val canCancel: Boolean,
    val elements: List<AccrualElement>,
    val details: List<DetailsInvoice>,
    val appealId: String?,
)
