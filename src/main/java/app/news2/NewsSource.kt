package app.news2

import app.news.model2.NewsData

/**
 * One page of the news feed; a null cursor asks for the first page.
 */
interface NewsSource {
    suspend fun getNews(cursor: String? = null): NewsData
}
