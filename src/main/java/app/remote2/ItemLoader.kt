/*
 * Loads one news page for a key through SearchRepository and converts the search result into a
 * NewsPage.
 */
package app.remote2

import app.article.parse.orEmptyArticle
import app.article.parse.toArticle
import news.model.NewsPage
import search.remote.SearchRepository

/**
 *
 *  Компонент, отвечающий за загрузку данных.
 */
class ItemLoader(private val api: SearchRepository) : SuspendStringHandler {


    override suspend fun loadItem(key: String): NewsPage {
        // If search returns null, the safe call skips toArticle and the null goes to
        // orEmptyArticle, which therefore must accept a nullable receiver.
        return api.search(key)?.toArticle().orEmptyArticle()
    }
}
