/*
 * A stored file's id, url, name and extension; JSON key mime_type fills mimeType.
 */
package com.beldevia.data.model.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FileResponse(
    val id: Int,
    val url: String,
    val name: String,
    val extension: String,
    @Json(name = "mime_type") val mimeType: String
)
