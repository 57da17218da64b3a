/*
 * Request body carrying a single premise id, written to JSON under the key "premise_id".
 */
package com.beldevia.data.model.network.loyalty_program.paying_utility_bills

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccrualByPremiseRequest(
    @Json(name = "premise_id")
    val premiseId: String,
)
