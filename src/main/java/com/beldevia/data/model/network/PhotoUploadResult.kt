/*
 * Pairs a required int id with a required url string for one upload.
 */
package com.beldevia.data.model.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhotoUploadResult(val id: Int, val url: String)
