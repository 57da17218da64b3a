/*
 * Reads a firmware version string from the JSON key ver.
 */
package com.beldevia.data.model.network.smart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SmartFirmwareNt(
    @Json(name = "ver")
    val version: String
)
