/*
 * Available times as Long values plus an optional time_zone; @JvmSuppressWildcards keeps the JVM
 * element type a plain Long for Moshi.
 */
package com.beldevia.data.model.network.service

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimeSlotsResponse(
    val times: List<@JvmSuppressWildcards Long>,
    @Json(name = "time_zone") val timeZone: String?
)
