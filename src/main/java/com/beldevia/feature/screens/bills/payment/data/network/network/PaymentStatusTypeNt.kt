/*
 * Maps the wire strings in_processing, paid and error onto three constants through each constant's
 * @Json name, for PaymentStatusNt.
 */
package com.beldevia.feature.screens.bills.payment.data.network.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Network model from server with payment statuses
 */
@JsonClass(generateAdapter = false)
public enum class PaymentStatusTypeNt {
    @Json(name = "in_processing")
    PROCESSING,

    @Json(name = "paid")
    PAID,

    @Json(name = "error")
    ERROR
}
