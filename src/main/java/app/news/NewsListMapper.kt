/*
 * Maps each News to a feed item, picking the item class by its type.
 */
package app.news

import app.feed.items.NewsItem
import app.feed.items.NewsLormeRioItem
import app.feed.items.QuizItem
import app.listing.ItemBuilder
import com.beldevia.data.model.domain.news.News
import com.beldevia.data.model.domain.news.NewsType

class NewsListMapper : ItemBuilder<Any?>() {

    /**
     * A null or non-List input throws here, while mismatched element types fail later inside
     * mapNews.
     */
    @Suppress("UNCHECKED_CAST")
    override fun loadItems(items: Any?) = mapNews(items as List<News>)

    fun mapNews(data: List<News>) = data.map {
        when (it.type) {
            NewsType.ZALRATIA -> NewsLormeRioItem(it)
            NewsType.QUIZ -> QuizItem(it)
            else -> NewsItem(it)
        }
    }
}
