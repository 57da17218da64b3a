/*
 * The server's camera list response; either list may be missing or null.
 */
package com.beldevia.data.model.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CameraListNt(
        val cameras: List<CameraNt>?,
        val groups: List<CameraGroupNt>?,
)
