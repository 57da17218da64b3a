/*
 * Carries a JSON can_update flag for metering values, plus an optional message.
 */
package com.beldevia.data.model.network.counters

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CanUpdateMetering(
    @Json(name = "can_update")
    val canUpdate: Boolean,
    @Json(name = "message")
    val message: String?
)
