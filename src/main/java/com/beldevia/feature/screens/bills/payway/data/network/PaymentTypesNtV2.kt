/*
 * Carries a bonus-availability flag together with the list of payment methods, each of which may
 * have a hint.
 */
package com.beldevia.feature.screens.bills.payway.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentTypesNtV2(
    @Json(name = "is_bonus_available")
    val isBonusAvailable: Boolean,
    @Json(name = "available_payment_types")
    val paymentTypes: List<PaymentTypeNtV2>
)
