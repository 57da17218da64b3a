/*
 * Wraps the list of AllowedFileTypeNt entries found under the key allowed.
 */
package com.beldevia.data.model.network.files

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AllowedFileTypesNt(
  @Json(name = "allowed")
  val allowed: List<AllowedFileTypeNt>
)
