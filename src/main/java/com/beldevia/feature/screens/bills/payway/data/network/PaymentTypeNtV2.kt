/*
 * Pairs one payment method with an optional hint, read from the payment_method and hint keys.
 */
package com.beldevia.feature.screens.bills.payway.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentTypeNtV2(
    @Json(name = "payment_method") val type: PaymentTypeNt,
    @Json(name = "hint") val hint: String?
)
