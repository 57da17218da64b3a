/*
 * Holds the list of payment methods found under available_payment_types.
 */
package com.beldevia.feature.screens.bills.payway.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentTypesNt(
    @Json(name = "available_payment_types") val paymentTypes: List<PaymentTypeNt>
)
