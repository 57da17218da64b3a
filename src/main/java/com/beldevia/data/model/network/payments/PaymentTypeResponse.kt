/*
 * Payment kinds that Moshi maps from the JSON strings "account" and "invoice".
 */
package com.beldevia.data.model.network.payments

import com.squareup.moshi.Json

enum class PaymentTypeResponse {
    @Json(name = "account")
    ACCOUNT,
    @Json(name = "invoice")
    INVOICE

}
