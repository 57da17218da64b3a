/*
 * Holds one allowed file extension together with the MIME types accepted for it.
 */
package com.beldevia.data.model.network.files

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AllowedFileTypeNt(
  @Json(name = "extension")
  val extension: String,
  @Json(name = "allowed_mime_types")
  val mimeTypes: List<String>
)
