/*
 * Request body carrying a required premises list, read and written by
 * PayAllPremisesAccrualsRequestNtJsonAdapter.
 */
package com.beldevia.data.model.network.loyalty_program.paying_utility_bills

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayAllPremisesAccrualsRequestNt(
    @Json(name = "premises")
    val premises: List<PremiseAccrualNt>
)
