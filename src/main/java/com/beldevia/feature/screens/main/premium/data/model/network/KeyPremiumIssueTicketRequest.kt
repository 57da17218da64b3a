/*
 * Holds the single premise_id field of a request body. The property is non-null, so a missing or
 * null value is rejected when it is read.
 */
package com.beldevia.feature.screens.main.premium.data.model.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KeyPremiumIssueTicketRequest(
    @Json(name = "premise_id")
    val premiseId: String
)
