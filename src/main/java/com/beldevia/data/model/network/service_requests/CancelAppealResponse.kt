/*
 * Holds a required "appeal_id" string as id, plus the nullable "cancel_reason" and
 * "cancel_comment" strings, all mapped by a generated Moshi adapter.
 */
package com.beldevia.data.model.network.service_requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CancelAppealResponse(
    @Json(name = "appeal_id")
    val id: String,
    @Json(name = "cancel_reason")
    val reasonCode: String?,
    @Json(name = "cancel_comment")
    val comment: String?
)
