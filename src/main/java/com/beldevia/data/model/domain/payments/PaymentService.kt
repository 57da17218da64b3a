/*
 * Holds one service's name, cost, quantity, an optional image and an invoice value.
 */
package com.beldevia.data.model.domain.payments

data class PaymentService(
    val name: String,
    val cost: Float,
    val image: String?,
    val quantity: Float,
    val invoice: Int
)
