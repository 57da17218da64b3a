/*
 * Only id and url are required; the four sized urls and name may be null or absent.
 */
package com.beldevia.data.model.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageNt(
    val id: Int,
    val url: String,
    val url200: String?,
    val url1000: String?,
    val url100: String?,
    val url50: String?,
    val name: String?
)
