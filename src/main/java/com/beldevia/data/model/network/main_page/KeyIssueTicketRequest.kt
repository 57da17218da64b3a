/*
 * Request body that sends the premise id, as a string, under premise_id.
 */
package com.beldevia.data.model.network.main_page

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KeyIssueTicketRequest(
    @Json(name = "premise_id") val premiseId: String
)
