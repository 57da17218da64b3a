/*
 * Holds a float balance, a promo code and a nested SpendTabNt, all read from snake_case JSON keys.
 */
package com.beldevia.data.model.network.loyalty_program

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoyaltyProfileNt(
    val balance: Float,
    @Json(name = "promo_code") val promoCode: String,
    @Json(name = "spend_tab") val spendTab: SpendTabNt
)
