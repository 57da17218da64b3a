/*
 * JSON body that identifies a single camera by its numeric id, encoded through a generated Moshi
 * adapter.
 */
package com.beldevia.data.model.network.cameras

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CameraFavoriteRequest(
    @Json(name = "camera_id")
    val cameraId: Int
)
