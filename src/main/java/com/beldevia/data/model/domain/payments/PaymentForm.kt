package com.beldevia.data.model.domain.payments

/**
 * Платежная форма
 */
data class PaymentForm(
    val orderId: String,
    val paymentId: Int,
    val formUrl: String
)
