/*
 * Carries an app_id and a platform that defaults to android when not given.
 */
package com.beldevia.data.model.network.sentry

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SentryDsnRequest(
    @Json(name = "app_id")
    val appId: String,
    @Json(name = "platform")
    val platform: String = "android"
)
