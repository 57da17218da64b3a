/*
 * Pairs a registration status (appeal) with its request type, read from request_type. Both are
 * non-null, so the generated adapter requires both.
 */
package com.beldevia.data.model.network.auth

import com.beldevia.data.model.network.auth.register.RegisterRequestTypeNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegistrationRequestsResponse(
    val appeal: RegistrationStatusInfoNt,
    @Json(name = "request_type")
    val type: RegisterRequestTypeNt,
)
