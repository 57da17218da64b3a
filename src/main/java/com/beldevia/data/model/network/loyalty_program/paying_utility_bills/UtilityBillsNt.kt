/*
 * Network model linking an account_id to a Float amount for utility bills.
 */
package com.beldevia.data.model.network.loyalty_program.paying_utility_bills

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UtilityBillsNt(
    @Json(name = "account_id")
    val accountId: String,
    val amount: Float
)
