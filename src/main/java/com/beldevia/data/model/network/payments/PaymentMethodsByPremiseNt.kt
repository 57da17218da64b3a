/*
 * Holds a premise id, kept as a string, together with the payment type names available for that
 * premise.
 */
package com.beldevia.data.model.network.payments

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentMethodsByPremiseNt(
    @Json(name = "premise_id") val premiseId: String,
    @Json(name = "available_payment_types") val methods: List<String>
)
