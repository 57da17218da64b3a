/*
 * Holds a news page's image, projects, title, optional content blocks, optional time range and
 * filter sets.
 */
package news.model

import java.time.ZonedDateTime

data class NewsPage(
    val image: String,
    val projects: List<ItemDto>,
    val title: String,
    val content: List<Block>?,
    val startDateTime: ZonedDateTime?,
    val endDateTime: ZonedDateTime?,
    val catalogFilters: List<NewsCatalogFilters>
)
