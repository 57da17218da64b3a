/*
 * Payment record whose services list, unlike PaymentInvoiceDetail's, may be null.
 */
package com.beldevia.data.model.domain.payments

import java.util.Date

data class PaymentDetail(
    val id: Int,
    val date: Date,
    val isPaid: Boolean,
    val status: PaymentStatus,
    val services: List<PaymentService>?,
    val paymentType: PaymentType
)
