package app.news

/**
 * Класс для инициации загрузки запроса.
 */
data class NewsPageQuery(
    val pageNumber: Int,
    val query: String
) {
    /**
     * Never equal, even to itself, so identical page requests are never deduplicated.
     */
    override fun equals(other: Any?): Boolean {
        return false
    }
}
