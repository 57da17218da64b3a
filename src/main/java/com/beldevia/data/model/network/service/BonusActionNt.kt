/*
 * Holds one bonus action: an identifier plus a preview and an original image, read from snake_case
 * JSON keys.
 */
package com.beldevia.data.model.network.service

import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BonusActionNt(
    val id: String,
    @Json(name = "preview_image")
    val preview: ImageNt,
    @Json(name = "original_image")
    val original: ImageNt
)
