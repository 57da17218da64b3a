/*
 * Holds the ticket identifier returned by registration, read from the ticket_id key.
 */
package com.beldevia.data.model.network.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegistrationResponseNt(
    @Json(name = "ticket_id") val tickId: String
)
