package com.beldevia.feature.screens.bills.payment.data.network.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentIdNt(
    @Json(name = "payment_id") val paymentId: Int,
)
