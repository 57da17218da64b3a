/*
 * Runs paged news loading as a state machine. Each status implements process against a shared
 * MutableStateFlow<NewsListState>. EMPTY fetches the first page. PART fetches the next page using
 * the last entry's cursor, or switches to FULL once every counted entry is held. LOADING and FULL
 * only log, so a call made during a fetch starts no second request.
 */
package news2

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import app.news2.NewsSource
import logging.Logger2

enum class NewsLoadingStatus {
    EMPTY {
        override suspend fun process(flow: MutableStateFlow<NewsListState>, source: NewsSource) {
            flow.update {  current->current.copy(newsLoadingStatus = NewsLoadingStatus.LOADING, newsList = listOf(null, null))
            }

            val newsData = source.getNews()
            flow.update { current->
                current.copy(newsLoadingStatus = NewsLoadingStatus.PART, newsCount = newsData.count, newsList = newsData.newsList)
            }
        }
    },
    LOADING {
        override suspend fun process(flow: MutableStateFlow<NewsListState>, source: NewsSource) {
            Logger2.log("Buyer news list is loading")
        }
    },
    PART {
        override suspend fun process(flow: MutableStateFlow<NewsListState>, source: NewsSource) {
            val currentList = flow.value.newsList
            // Completion compares the list size to newsCount, so the count must cover every held
            // entry; for example, a count of 20 with 20 entries moves the state to FULL.
            if (flow.value.newsCount == currentList.size) {
                flow.update { current ->
                    current.copy(newsLoadingStatus = NewsLoadingStatus.FULL)
                }

                return
            }
            // A null last entry, such as a leftover placeholder, throws instead of fetching.
            val cursor= currentList.last()?.cursor  ?: throw IllegalArgumentException("Buyer news list status not correct")
            flow.update { current->
                current.copy(newsLoadingStatus = NewsLoadingStatus.LOADING, newsList = currentList.withPlaceholders())
            }

            val newsData = source.getNews(cursor)
            // Appends to currentList, captured before the placeholders were added, which drops
            // them. The status returns to PART through this.
            flow.update { current->
                current.copy(newsLoadingStatus = this, newsCount = newsData.count, newsList = currentList.toMutableList().apply {addAll(newsData.newsList)})
            }
        }
    },
    FULL {
        override suspend fun process(flow: MutableStateFlow<NewsListState>, source: NewsSource) {
            Logger2.log("Buyer news is full")
        }
    },
;

    abstract suspend fun process(flow: MutableStateFlow<NewsListState>, source: NewsSource)
}
