/*
 * Pairs a phone string with type, which JSON stores under code_request_secret.
 */
package com.beldevia.data.model.network.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendCodeRequest(
    val phone: String,
    @Json(name = "code_request_secret") val type: String
)
