/*
 * Holds a nested AccountPaymentNt and a String, both required, under snake_case JSON keys.
 */
package com.beldevia.data.model.network.loyalty_program

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpendTabNt(@Json(name = "account_payment") val accountPayment: AccountPaymentNt,
    @Json(name = "buy_premise_service") val buyPremiseService: String)
