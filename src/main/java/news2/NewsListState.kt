/*
 * Holds the news paging state; the list starts as two null placeholder pages.
 */
package news2

import app.news.model2.NewsPage

data class NewsListState(
    val newsLoadingStatus : NewsLoadingStatus = NewsLoadingStatus.EMPTY,
    val newsCount : Int = 0,
    val newsList: List<NewsPage?> = listOf<NewsPage?>(null,null)
)
