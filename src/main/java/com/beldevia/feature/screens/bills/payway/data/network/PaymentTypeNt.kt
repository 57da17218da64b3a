/*
 * Payment methods as they appear on the wire; each constant's @Json name is its JSON string.
 */
package com.beldevia.feature.screens.bills.payway.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class PaymentTypeNt {
    @Json(name = "bank") BANK,
    @Json(name = "sbp") SBP,
    @Json(name = "loyalty") LOYALTY
}
