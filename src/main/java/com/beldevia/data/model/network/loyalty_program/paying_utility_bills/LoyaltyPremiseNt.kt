/*
 * Describes one premise entry: id, address, service type, a Float amount and a payButtonAvailable
 * flag, each read from its snake_case JSON key.
 */
package com.beldevia.data.model.network.loyalty_program.paying_utility_bills

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoyaltyPremiseNt(
    @Json(name = "id")
    val id: String,
    @Json(name = "address")
    val address: String,
    @Json(name = "service_type")
    val serviceType: LoyaltyServiceTypeNt,
    @Json(name = "amount")
    val amount: Float,
    @Json(name = "pay_button_available")
    val payButtonAvailable: Boolean,
)
