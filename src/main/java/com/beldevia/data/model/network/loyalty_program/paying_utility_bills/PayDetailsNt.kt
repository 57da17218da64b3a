/*
 * Payment details with a required address, loyalty balance and debt; JSON calls the balance
 * "loyalty_balance".
 */
package com.beldevia.data.model.network.loyalty_program.paying_utility_bills

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayDetailsNt(
    val address: String,
    @Json(name = "loyalty_balance")
    val balance: Float,
    val debt: Float
)
