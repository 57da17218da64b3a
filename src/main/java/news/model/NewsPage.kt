package news.model

import java.time.ZonedDateTime
import map.model.Project

/**
 * News entry; content and both date-times may be null.
 */
data class NewsPage(
    val image: String,
    val projects: List<Project>,
    val title: String,
    val content: List<String>?,
    val startDateTime: ZonedDateTime?,
    val endDateTime: ZonedDateTime?,
    val catalogFilters: List<NewsCatalogFilters>
)
