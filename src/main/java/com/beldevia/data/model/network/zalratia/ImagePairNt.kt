/*
 * Pairs the before and after images read from photo_before and photo_after. Both must be present
 * and non-null.
 */
package com.beldevia.data.model.network.zalratia

import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImagePairNt(
    @Json(name = "photo_before") val before: ImageNt,
    @Json(name = "photo_after") val after: ImageNt
)
