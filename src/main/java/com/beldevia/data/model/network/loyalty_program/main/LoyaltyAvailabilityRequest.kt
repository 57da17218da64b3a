/*
 * Request body carrying one premise identifier, written by Moshi under the key premise_id.
 */
package com.beldevia.data.model.network.loyalty_program.main

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoyaltyAvailabilityRequest(
    @Json(name = "premise_id")
    val premiseId: String
)
