/*
 * Holds one named gallery whose image pairs arrive under the JSON key photo_reports and are
 * exposed as pairs.
 */
package com.beldevia.data.model.network.zalratia

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LormeRioGalleryNt(
    val name: String,
    @Json(name = "photo_reports") val pairs: List<ImagePairNt>
)
