/*
 * Turns a news query result into NewsData, with one NewsPage per edge that has a node. Each page
 * keeps its edge cursor and takes its date from the date field, read as a plain UTC day, or else
 * from start, read as a UTC date-time. Both date formatters are top-level values shared by every
 * call.
 */
package app.feed

import app.graphql.queries.NewsQuery
import app.news.model2.NewsData
import app.news.model2.NewsPage
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import timber.log.Timber

private val isoDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).apply {
    timeZone = TimeZone.getTimeZone("UTC")
}

private val isoDateTimeFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.getDefault()).apply {
    timeZone = TimeZone.getTimeZone("UTC")
}

/**
 * Returns null instead of throwing when the text does not match the pattern, and logs the failure
 * only at debug level.
 */
private fun parseDate(value: String, format: DateFormat): Date? {
    return try {
        format.parse(value)
    } catch (e: ParseException) {
        Timber.d(e)
        null
    }
}

/**
 * Count falls back to 0 when totalCount is null. Null edges and edges without a node are dropped,
 * so newsList can be shorter than edges.
 */
fun NewsQuery.AllNews.mapFeed(): NewsData {
    return NewsData(
        count = totalCount ?: 0,
        newsList = edges.mapNotNull { edge ->
            edge?.node?.let { mapFeedItem(it, edge.cursor) }
        }
    )
}

private fun mapFeedItem(
    node: NewsQuery.Node,
    cursor: String
): NewsPage {
    // Start is tried only when date is null or fails to parse. If both fail, date is null.
    return NewsPage(
        cursor = cursor,
        slug = node.slug,
        title = node.title,
        text = node.shortDescriptionJournal,
        date = node.date?.toString()?.let { parseDate(it, isoDateFormat) }
            ?: node.start?.toString()?.let { parseDate(it, isoDateTimeFormat) },
        image = node.cardImageDisplay.toString(),
        projects = node.projects?.mapNotNull { it?.name }.orEmpty()
    )
}
