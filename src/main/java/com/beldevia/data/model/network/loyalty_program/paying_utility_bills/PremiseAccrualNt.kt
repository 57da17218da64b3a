/*
 * Network model pairing a premise_id with a BigDecimal amount; the amount also carries the
 * DecimalValue annotation.
 */
package com.beldevia.data.model.network.loyalty_program.paying_utility_bills

import com.beldevia.data.model.converters.DecimalValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class PremiseAccrualNt(
    @Json(name = "premise_id")
    val premiseId: String,

    @DecimalValue
    @Json(name = "amount")
    val amount: BigDecimal
)
