/*
 * Holds one page of news items, a nullable next string and a count.
 */
package com.beldevia.data.model.network.news

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewsResponse(
    val results: List<NewsNt>,
    val next: String?,
    val count: Int
)
