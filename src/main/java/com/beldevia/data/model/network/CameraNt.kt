/*
 * A single camera from the server. The keys technical_name and group_name map to camelCase
 * properties, and only technicalName and group are declared nullable.
 */
package com.beldevia.data.model.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CameraNt(
    val id: Int,
    val name: String,
    @Json(name = "technical_name")
    val technicalName: String?,
    @Json(name = "group_name")
    val groupName: String,
    val favorite: Boolean,
    val link: String,
    val photo: ImageNt,
    val group: Int?,
    val company: String,
    val building: String,
)
