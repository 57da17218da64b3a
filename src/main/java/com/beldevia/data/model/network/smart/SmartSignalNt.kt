/*
 * Network model of one signal: its control, label and state, plus an optional value list and
 * settings block title, each keyed in JSON by the name given below.
 */
package com.beldevia.data.model.network.smart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SmartSignalNt(
    @Json(name = "control")
    val control: SmartControlInfoNt,
    @Json(name = "id")
    val id: Long,
    @Json(name = "label")
    val label: SmartLabelNt,
    @Json(name = "list")
    val list: List<SmartValuesListNt>?,
    @Json(name = "name")
    val name: String,
    @Json(name = "state")
    val state: SmartSignalStatusNt,
    @Json(name = "settings_block_title")
    val settingsBlockTitle: String?
)
