/*
 * Holds an optional Long read from the JSON key blocked_to, null when absent.
 */
package com.beldevia.data.model.network.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendCodeResponse(
    @Json(name = "blocked_to")
    val blockedTo: Long?
)
