/*
 * Holds one acceptance item's details. id, info_title and info_text must be present and non-null,
 * while name, image and video may be null or absent.
 */
package com.beldevia.data.model.network.acceptanceservice

import com.beldevia.data.model.network.ImageNt
import com.beldevia.data.model.network.VideoNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AcceptanceDetailsNt(
    val id: String,
    val name: String?,
    val image: ImageNt?,
    val video: VideoNt?,
    @Json(name = "info_title") val infoTitle: String,
    @Json(name = "info_text") val infoText: String
)
