/*
 * Wraps one boolean read from JSON key is_available.
 */
package com.beldevia.data.model.network.loyalty_program

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoyaltyProgramAvailabilityNt(
    @Json(name = "is_available") val isAvailable: Boolean,
)
