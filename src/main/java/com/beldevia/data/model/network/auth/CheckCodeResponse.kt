/*
 * Holds a token and a client status parsed from JSON, with the status read from client_status.
 */
package com.beldevia.data.model.network.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckCodeResponse(
    val token: String,
    @Json(name = "client_status")
    val clientStatus: ClientStatusNt
)
