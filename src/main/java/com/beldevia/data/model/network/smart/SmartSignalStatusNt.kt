/*
 * Network model of a signal's current state: its value and measure text, a change code, a
 * read-only flag and a go_device flag.
 */
package com.beldevia.data.model.network.smart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SmartSignalStatusNt(
    @Json(name = "change")
    val change: Int,
    @Json(name = "go_device")
    val goDevice: Boolean,
    @Json(name = "measure")
    val measure: String,
    @Json(name = "readonly")
    val readOnly: Boolean,
    @Json(name = "value")
    val value: String?
)
