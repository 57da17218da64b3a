/*
 * Holds one technical document's name, file extension, url and size, read from JSON keys
 * original_name, extension, url and file_size.
 */
package com.beldevia.data.model.network.tech_docs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TechDocNt(
    @Json(name = "original_name")
    val name: String,
    @Json(name = "extension")
    val format: String,
    val url: String,
    @Json(name = "file_size")
    val size: Float,
)
