/*
 * Maps the JSON strings "emergency" and "planned" to constants, while UNKNOWN has no @Json name
 * and keeps its own.
 */
package com.beldevia.feature.screens.shutdowns_startup.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class OutageCodeNt {
    @Json(name = "emergency")
    EMERGENCY,

    @Json(name = "planned")
    PLANNED,

    UNKNOWN
}
