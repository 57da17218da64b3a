/*
 * Invoice summary with a Float amount; PaymentInvoiceDetail adds paid state, dates, duration and
 * services.
 */
package com.beldevia.data.model.domain.payments

import java.util.Date

data class PaymentInvoice(
    val id: Int,
    val date: Date,
    val ticket: String,
    val amount: Float,
    val account: String,
    val serviceName: String,
    val hasTimer: Boolean
)
