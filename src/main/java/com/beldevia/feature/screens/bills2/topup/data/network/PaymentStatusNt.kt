/*
 * Wraps one required payment status read from a JSON object's status key.
 */
package com.beldevia.feature.screens.bills2.topup.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentStatusNt(
    @Json(name = "status")
    val status: PaymentStatusTypeNt
)
