/*
 * Holds an uploaded video's id and url; JSON must supply both.
 */
package com.beldevia.data.model.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoUploadResult(
    val id: Int,
    val url: String,
)
