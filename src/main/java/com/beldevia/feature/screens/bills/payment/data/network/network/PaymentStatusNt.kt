package com.beldevia.feature.screens.bills.payment.data.network.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Network model from server with payment status
 */
@JsonClass(generateAdapter = true)
public data class PaymentStatusNt(
    @Json(name = "status") val status: PaymentStatusTypeNt
)
