/*
 * Holds the calling-enabled flag read from and written to JSON key is_calling_enabled.
 */
package com.beldevia.data.model.network.settings.lorratec

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LorratecSettingCallingEnabledNt(@Json(name = "is_calling_enabled") val isCallingEnabled: Boolean)
