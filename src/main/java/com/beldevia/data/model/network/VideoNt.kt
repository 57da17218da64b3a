/*
 * Holds one video read from JSON; id and url are required, while name, extension and mime_type may
 * be null.
 */
package com.beldevia.data.model.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoNt(
    val id: Int,
    val url: String,
    val name: String?,
    val extension: String?,
    @Json(name = "mime_type")
    val mimeType: String?,
)
