/*
 * Holds one news entry in list form, with the date kept as a raw Long and the JSON key short_text
 * read into text.
 */
package com.beldevia.data.model.network.news

import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewsNt(
    val id: Int,
    val date: Long,
    val title: String,
    @Json(name = "short_text") val text: String?,
    val image: ImageNt?,
    @Json(name = "is_viewed") val isViewed: Boolean,
    val type: NewsTypeNt,
    val category: NewsCategoryNt?,
)
