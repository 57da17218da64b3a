/*
 * Payment methods, each read and written under its lowercase JSON name, such as sbp for SBP.
 */
package com.beldevia.feature.screens.bills2.topup.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class PaymentTypeNt {
    @Json(name = "bank")
    BANK,

    @Json(name = "sbp")
    SBP,

    @Json(name = "loyalty")
    LOYALTY,
}
