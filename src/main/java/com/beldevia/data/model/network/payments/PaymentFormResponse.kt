/*
 * Payment form data from JSON, with order id, payment id and form URL all required.
 */
package com.beldevia.data.model.network.payments

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentFormResponse(
    val orderId: String,
    val paymentId: Int,
    val formUrl: String
)
