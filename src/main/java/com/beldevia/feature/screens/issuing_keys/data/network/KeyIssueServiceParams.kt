/*
 * Request body pairing a service id with a premise id, which is sent as premise_id.
 */
package com.beldevia.feature.screens.issuing_keys.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KeyIssueServiceParams(
    val id: String,

    @Json(name = "premise_id")
    val premiseId: String
)
