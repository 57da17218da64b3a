/*
 * Full invoice record: the PaymentInvoice fields minus hasTimer, plus paid state and a non-null
 * service list; due date, work duration and visit time may be null.
 */
package com.beldevia.data.model.domain.payments

import java.util.Date

data class PaymentInvoiceDetail(
    val id: Int,
    val date: Date,
    val ticket: String,
    val amount: Float,
    val account: String,
    val serviceName: String,
    val isPaid: Boolean,
    val dueDate: Date?,
    val workDuration: Long?,
    val visitTime: Date?,
    val services: List<PaymentService>
)
