/*
 * Holds login, password, host and connection timing values; the host and the three numeric fields
 * map to ats_-prefixed JSON keys.
 */
package com.beldevia.data.model.network.lorratec_tablet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GarvoRiaNt(
    val login: String,
    val password: String,
    @Json(name = "ats_host")
    val host: String,
    @Json(name = "ats_connection_frequency")
    val syncDelay: Long,
    @Json(name = "ats_connection_retry_count")
    val retryCount: Int,
    @Json(name = "ats_connection_retry_delay")
    val retryDelay: Long
)
