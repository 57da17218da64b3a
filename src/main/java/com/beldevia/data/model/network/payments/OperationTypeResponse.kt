/*
 * Operation kinds, read from and written to JSON as the lowercase names paid and accrued.
 */
package com.beldevia.data.model.network.payments

import com.squareup.moshi.Json

enum class OperationTypeResponse {
    @Json(name = "paid")
    PAID,

    @Json(name = "accrued")
    ACCRUED,
}
