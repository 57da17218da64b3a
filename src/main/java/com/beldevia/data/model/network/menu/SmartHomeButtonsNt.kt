/*
 * Holds three required boolean flags from JSON; the key smart_apartment maps to apartment.
 */
package com.beldevia.data.model.network.menu

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SmartHomeButtonsNt(
    @Json(name = "smart_apartment") val apartment: Boolean,
    val camera: Boolean,
    val intercom: Boolean,
)
