/*
 * Holds one previous revision: its name, and the JSON "id" stored as documentUuid.
 */
package com.beldevia.feature.screens.userdocs.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExpiredVersionNt(
    @Json(name = "name") val name: String,
    @Json(name = "id") val documentUuid: String,
)
