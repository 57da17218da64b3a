/*
 * Wraps one AcceptanceDetailsNt under the JSON key "data", which is required and must not be null.
 */
package com.beldevia.data.model.network.acceptanceservice

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AcceptanceDetailsResponse(
    val data: AcceptanceDetailsNt
)
