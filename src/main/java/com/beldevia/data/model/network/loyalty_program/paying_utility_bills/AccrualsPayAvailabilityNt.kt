/*
 * Carries an availability flag and an amount, read from "is_available" and "amount".
 */
package com.beldevia.data.model.network.loyalty_program.paying_utility_bills

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccrualsPayAvailabilityNt(
    @Json(name = "is_available")
    val isAvailable: Boolean,
    @Json(name = "amount")
    val amount: Float,
)
