/*
 * Holds one news item's content; the dates and the block list may be null.
 */
package app.news.model

import java.time.ZonedDateTime
import news.model.Block

data class NewsContent(
    val slug: String,
    val image: String,
    val projectsTags: List<String>,
    val headline: String,
    val dateUntil: ZonedDateTime?,
    val publication: ZonedDateTime?,
    val blocks: List<Block>?,
)
