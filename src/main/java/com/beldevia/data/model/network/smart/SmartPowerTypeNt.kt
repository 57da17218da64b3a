/*
 * Network model of a power type, read from and written to JSON under the keys id, name and title.
 */
package com.beldevia.data.model.network.smart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SmartPowerTypeNt(
    @Json(name = "id")
    val id: Int,
    @Json(name = "name")
    val name: String,
    @Json(name = "title")
    val title: String
)
