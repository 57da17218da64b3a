/*
 * Holds an outage's type, read from the JSON "code" field as OutageCodeNt.
 */
package com.beldevia.feature.screens.shutdowns_startup.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OutageTypeNt(
    @Json(name = "code") val code: OutageCodeNt
)
