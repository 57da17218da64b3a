/*
 * Operation kind read from payment_type as "payment" or "accrual", and reading any other string
 * fails.
 */
package com.beldevia.data.model.network.loyalty_program.operation_history

import com.squareup.moshi.Json

enum class OperationTypeNt {
    @Json(name = "payment") PAYMENT,
    @Json(name = "accrual") ACCRUAL
}
