package app.remote2

import news.model.NewsPage

/**
 * Loads a news page by its slug (ItemLoader; bound in di/modules3 and used by the news page,
 * app.newsdetail.NewsDetailedViewModel).
 */
interface SuspendStringHandler {
    suspend fun loadItem(key: String): NewsPage
}
