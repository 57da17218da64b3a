/*
 * Result of a premise check; premiseId is null when the response carries no id.
 */
package com.beldevia.data.model.network.auth.address

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class CheckPremiseResponseNt(
    @Json(name = "premise_id") val premiseId: String?
)
