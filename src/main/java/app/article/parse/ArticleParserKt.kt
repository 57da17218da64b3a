/*
 * Turns a News GraphQL result into a NewsPage. Content blocks come from the "blocks" list in
 * contentJson; when that list yields nothing, they fall back to the plain text and button link.
 * Dates, project links and per-city filters are derived alongside. Each parsing helper wraps its
 * casts in runCatching, logs failures through Logger2.d and returns null, so malformed JSON drops
 * a block or field instead of failing the page.
 */
package app.article.parse

import app.graphql.queries.NewsPageQuery.News
import app.graphql.queries.NewsPageQuery.Project
import app.logger.Logger2
import news.model.Block
import news.model.Block.HtmlBlock
import news.model.Block.Separator
import news.model.Block.TextBlock
import news.model.BlockKind
import news.model.ItemDto
import news.model.NewsCatalogFilters
import news.model.NewsPage
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * Reads only a Long "time" value as epoch seconds, shown in the system zone; a value of any other
 * type, or a failed cast of contentJson, gives null.
 */
private fun parseEpochTime(e: News): ZonedDateTime? {
    return runCatching {
        val data = e.contentJson as Map<*, *>
        val timeNum = data["time"] as? Long
        timeNum?.let { seconds ->
            Instant.ofEpochSecond(seconds)
                .atZone(ZoneId.systemDefault())
        }
    }.onFailure(Logger2::d).getOrNull()
}

// True when the URL path contains a /flats, /parking or /commercial segment.
private fun isNotExcludedUrl(url: String): Boolean {
    // The query string is cut off so words after "?" do not count.
    val base = url.substringBefore("?")
    // The negative lookahead matches only inputs lacking "/flats", "/parking" or "/commercial",
    // and the result is negated. So "/p/flats/1" gives true and "/p/news/1" gives false; prefixes
    // also count, so "/flatsale" gives true.
    val excludeRegex = listOf("flats", "parking", "commercial")
        .joinToString(prefix = "^(?!.*/(", separator = "|", postfix = ")).*$") { word ->
            Regex.escape(word)
        }.let(::Regex)
    return !excludeRegex.containsMatchIn(base)
}

/**
 * A null page becomes one with empty strings and lists and no dates.
 */
fun NewsPage?.orEmptyArticle(): NewsPage {
    return this ?: NewsPage("", emptyList(), "", emptyList(), null, null, emptyList())
}

/**
 * Yields a Separator only for a link whose design id maps to BUTTON and whose reference passes
 * isNotExcludedUrl. Other designs, unknown ids and missing or mistyped fields give null, and the
 * entry is dropped.
 */
private fun parseLinkBlock(block: Map<*, *>): Block? = runCatching {
    val data = block["data"] as Map<*, *>
    val reference = (data["link"] as Map<*, *>)["reference"] as String
    val design = data["design"] as String
    val kind = BlockKind.values().find { it.id == design } ?: BlockKind.UNKNOWN

    if (kind == BlockKind.BUTTON && isNotExcludedUrl(reference)) {
        Separator
    } else {
        null
    }
}.onFailure(Logger2::d).getOrNull()

/**
 * Used when no block could be parsed: non-empty text becomes one HtmlBlock, followed by a
 * Separator when buttonLink passes isNotExcludedUrl, so the result holds zero to two blocks.
 */
private fun fallbackBlocks(e: News): List<Block> {
    val html = e.text
        .takeIf { it.isNotEmpty() }
        ?.let(::HtmlBlock)
    val separator = if (isNotExcludedUrl(e.buttonLink)) Separator else null
    return listOfNotNull(html, separator)
}

/**
 * Groups projects by city in first-seen order, one filter per non-null city holding its project
 * ids; projects without a city are left out, and a null list gives an empty result.
 */
fun News.groupSections(): List<NewsCatalogFilters> =
    projects?.groupBy { it?.city }?.mapNotNull { (city, proj) ->
        if (city != null && proj.isNotEmpty()) {
            NewsCatalogFilters(
                city = city.id,
                projects = proj.mapNotNull { it?.id },
            )
        } else null
    } ?: emptyList()

private fun News.parseBlockList(): List<Block>? {
    // A failed outer cast, such as a missing "blocks" key or an entry without a string "type",
    // discards the whole list, while a failing paragraph or link only drops that entry. An empty
    // result also returns null, so parseBlocks uses the fallback.
    return runCatching {
        ((contentJson as Map<*, *>)["blocks"] as List<*>)
            .mapNotNull { raw ->
                when ((raw as Map<*, *>)["type"] as String) {
                    "paragraph" -> parseParagraph(raw)
                    "link" -> parseLinkBlock(raw)
                    else -> null
                }
            }
            .takeIf { it.isNotEmpty() }
    }.onFailure(Logger2::d).getOrNull()
}

private fun News.parseBlocks(): List<Block> {
    return parseBlockList()
        ?: fallbackBlocks(this)
}

/**
 * Requires an offset in the string, throws on any other format, and shifts the instant into the
 * system zone.
 */
fun String.parseIsoDateTime(): ZonedDateTime {
    return ZonedDateTime.parse(this, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        .withZoneSameInstant(ZoneId.systemDefault())
}

fun News.toArticle(): NewsPage {
    val imageUrl = imageDisplay ?: ""
    val projectDtos = projects.toLinks()
    val header = title
    val blocks = parseBlocks()
    // Parse errors here are not caught and propagate out of toArticle.
    val startDate = start
        ?.let { value -> value.toString() }
        ?.let { isoString -> isoString.parseIsoDateTime() }
    val endDate = end
        ?.let { value -> value.toString() }
        ?.let { isoString -> isoString.parseIsoDateTime() }
        ?: parseEpochTime(this)
    val filterTypes = groupSections()
    return NewsPage(imageUrl, projectDtos, header, blocks, startDate, endDate, filterTypes)
}

fun List<Project?>?.toLinks(): List<ItemDto> {
    return orEmpty()
        .filterNotNull()
        .map { project -> ItemDto(project.id, project.name) }
}

private fun parseParagraph(block: Map<*, *>): Block? = runCatching {
    (block["data"] as Map<*, *>)["text"]
        .let { it as String }
        .let { text ->
            if (Regex("<[^>]+>").containsMatchIn(text)) {
                HtmlBlock(text)
            } else {
                TextBlock(text.replaceNbsp())
            }
        }
}.onFailure(Logger2::d).getOrNull()

/**
 * Only the literal entity is replaced, not other encodings of a non-breaking space.
 */
private fun String.replaceNbsp(): String = replace("&nbsp;", " ")
