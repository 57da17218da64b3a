/*
 * The reply to a service application. Invoice and message may be null or absent, but ticket_id and
 * is_rated are required.
 */
package com.beldevia.data.model.network.service

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceApplicationResponse(
    val invoice: Int?,
    val message: String?,
    @Json(name = "ticket_id") val ticketId: String,
    @Json(name = "is_rated") val isRated: Boolean
)
