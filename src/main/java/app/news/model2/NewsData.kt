package app.news.model2


/**
 * Количество новостей и их список.
 */
data class NewsData(
    val count: Int,
    val newsList: List<NewsPage>,
)
