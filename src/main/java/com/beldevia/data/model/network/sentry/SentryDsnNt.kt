/*
 * Holds the single dsn string read from a JSON object's dsn key.
 */
package com.beldevia.data.model.network.sentry

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SentryDsnNt(
    @Json(name = "dsn")
    val dsn: String
)
