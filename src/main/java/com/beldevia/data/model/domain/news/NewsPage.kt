/*
 * Wraps one page of News for a query string, with a nullable nextPage and a total count.
 */
package com.beldevia.data.model.domain.news

data class NewsPage(
    val news: List<News>,
    val query: String,
    val nextPage: Int?,
    val total: Int,
)
