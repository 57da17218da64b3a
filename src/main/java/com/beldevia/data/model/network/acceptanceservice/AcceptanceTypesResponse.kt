/*
 * Holds a required list of AcceptanceTypeNt under the JSON key "data".
 */
package com.beldevia.data.model.network.acceptanceservice

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AcceptanceTypesResponse(
    val data: List<AcceptanceTypeNt>
)
