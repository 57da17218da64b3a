/*
 * Payment service kinds, which Moshi writes as "bank" and "sbp".
 */
package com.beldevia.data.model.network.payments

import com.squareup.moshi.Json

enum class PaymentServiceTypeRequest {
    @Json(name = "bank")
    BANK,
    @Json(name = "sbp")
    SBP
}
