/*
 * Request body for a premise check: building id, premise type id held in miriTroId, and premise
 * number, all required strings.
 */
package com.beldevia.data.model.network.auth.address

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class CheckPremiseRequestNt(
    @Json(name = "building_id") val buildingId: String,
    @Json(name = "premise_type_id") val miriTroId: String,
    @Json(name = "premise_number") val premiseNumber: String
)
