package com.beldevia.feature.screens.bills.payment.data.network.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Network model from server with payments types
 */
@JsonClass(generateAdapter = false)
public enum class PaymentTypeNt {
    @Json(name = "bank")
    BANK,

    @Json(name = "sbp")
    SBP,

    @Json(name = "loyalty")
    LOYALTY
}
