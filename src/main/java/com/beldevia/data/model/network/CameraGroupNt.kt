/*
 * Describes one camera group from the server; the JSON key is_active is read into isActive.
 */
package com.beldevia.data.model.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CameraGroupNt(
    val id: Int,
    val name: String,
    val company: String,
    val building: String,
    @Json(name = "is_active")
    val isActive: Boolean,
)
