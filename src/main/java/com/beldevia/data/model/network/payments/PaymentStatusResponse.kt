/*
 * Payment states read from JSON, where "paid" maps to SUCCESS and "in_processing" to IN_PROCESS.
 */
package com.beldevia.data.model.network.payments

import com.squareup.moshi.Json

enum class PaymentStatusResponse {
    @Json(name = "in_processing")
    IN_PROCESS,
    @Json(name = "paid")
    SUCCESS,
    @Json(name = "error")
    ERROR
}
