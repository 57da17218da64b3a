/*
 * Request body with a required appeal id and done flag and an optional comment, sent under
 * snake_case keys.
 */
package com.beldevia.data.model.network.chat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CheckRequest(
    @Json(name = "appeal_id")
    val appealId: String,
    @Json(name = "is_done")
    val isDone: Boolean,
    val comment: String?
)
