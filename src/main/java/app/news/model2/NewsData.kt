package app.news.model2

import app.promo4.Promo

/**
 * Количество новостей и их список.
 */
data class NewsData(
    val count: Int,
    val newsList: List<Promo>,
)
