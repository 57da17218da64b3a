/*
 * Holds one required WelbeTiaNt under the JSON key "data", with a Moshi-generated adapter.
 */
package com.beldevia.data.model.network.acceptanceservice

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AcceptanceResultsResponse(
    val data: WelbeTiaNt
)
