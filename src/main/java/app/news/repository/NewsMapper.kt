/*
 * Maps the PromosQuery AllNews GraphQL result to a list of Promo objects. Null edges and edges
 * without a node are dropped. The node's end value is turned into a Date through parseDate, and
 * missing projects or image fall back to empty values.
 */
package app.news.repository

import app.graphql.queries.PromosQuery
import app.promo4.Promo
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import timber.log.Timber

private fun parseDate(date: String): Date? = try {
    val currentFormat = SimpleDateFormat(
        "yyyy-MM-dd'T'HH:mm:ssZZZZZ",
        Locale.getDefault()
    )
    currentFormat.timeZone = TimeZone.getTimeZone("UTC")

    // Any mismatch with the pattern throws ParseException. That exception is logged at debug level
    // and gives null, so one bad date does not stop the mapping.
    currentFormat.parse(date)
} catch (e: ParseException) {
    Timber.d(e)
    null
}

/**
 * Маппинг данных новости.
 */
fun PromosQuery.AllNews.toNewsPages() =
    edges
        .filterNotNull()
        .mapNotNull { data ->
            data.node?.let { node ->
                Promo(
                    cursor = data.cursor,
                    slug = node.slug,
                    id = node.id,
                    text = node.title,
                    projects = node.projects?.filterNotNull()
                        ?.map {
                            // Only project names are kept. Null entries are removed first, and a
                            // null list becomes empty.
                            it.name
                        } ?: emptyList(),
                    image = node.cardImage?.toString() ?: "",
                    endDate = node.end?.toString()?.let(::parseDate)
                )
            }
        }
