/*
 * Holds a notification opt-in flag and an email that may be null.
 */
package com.beldevia.data.model.network.loyalty_program

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OfferInformationNt(
    @Json(name = "is_send_notifications") val isSendNotifications: Boolean,
    @Json(name = "email") val email: String?,
)
