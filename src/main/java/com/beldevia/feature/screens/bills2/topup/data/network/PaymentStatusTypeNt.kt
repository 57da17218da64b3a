/*
 * Payment statuses, each matched to the lowercase text the JSON carries, such as in_processing for
 * PROCESSING.
 */
package com.beldevia.feature.screens.bills2.topup.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class PaymentStatusTypeNt {
    @Json(name = "in_processing")
    PROCESSING,

    @Json(name = "paid")
    PAID,

    @Json(name = "error")
    ERROR
}
