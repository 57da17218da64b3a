/*
 * Groups a list of news together with a query string.
 */
package app.news

import com.beldevia.data.model.domain.news.News

data class NewsData(
    val news: List<News>,
    val query: String
)
