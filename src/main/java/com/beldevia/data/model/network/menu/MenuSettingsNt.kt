/*
 * Holds eight boolean menu switches parsed from JSON; keys smart_home and camera_intercom map to
 * smartHome and videoDevices, and none is optional.
 */
package com.beldevia.data.model.network.menu

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MenuSettingsNt(
    val home: Boolean,
    val requests: Boolean,
    val payments: Boolean,
    val news: Boolean,
    @Json(name = "smart_home") val smartHome: Boolean,
    val camera: Boolean,
    val intercom: Boolean,
    @Json(name = "camera_intercom") val videoDevices: Boolean,
)
