package app.premise4

import app.graphql.queries.SimilarFlatsQuery
import premise.model.SimilarPremise
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun toModel(edge: SimilarFlatsQuery.Edge): SimilarPremise? {
    return mapPremise(edge)
}

/**
 * Parses in UTC and returns null instead of throwing when the text does not match the pattern.
 */
fun String.parseDate(): Date? {
    return try {
        val inputFormat = SimpleDateFormat("yyyy-MM-DD'T'hh:mm:ssSSS±hh", Locale.getDefault())
        inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        inputFormat.parse(this)
    } catch (e: ParseException) {
        e.printStackTrace()
        null
    }
}

private fun pickDisplayName(node: SimilarFlatsQuery.Node): String {
    // Prefers a non-empty PNG preview, then the plan, and falls back to an empty string.
    return node.planPngPreview?.toString()?.takeIf { it.isNotEmpty() } ?: node.plan?.toString() ?: ""
}

private fun mapPremise(edge: SimilarFlatsQuery.Edge): SimilarPremise? {
    // An edge without a node yields null, which the caller's mapNotNull drops.
    val node = edge.node ?: return null

    return SimilarPremise(
        id = node.id,
        article = node.article,
        cursor = edge.cursor,

        name = pickDisplayName(node),
        promoEnd = node.promoStart?.toString()?.parseDate(),
        price = node.price.toLong(),
        fullPrice = node.fullFinalPrice.toLong(),
        // the replaced price is only passed on when the project enables it
        replacedPrice = node.project?.replacedPrice?.takeIf { node.project?.replacedPriceEnabled == true },

        sold = node.status == 1,
        floorNumber = node.floor?.number,
        premiseNumber = node.number,
        premiseRooms = node.rooms,
        area = node.area.toFloat(),
        buildingAddr = node.building?.address,
        buildingName = node.building?.name,
        projectName = node.project?.name,
        features = node.features?.mapNotNull { it?.name } ?: emptyList(),
        pk = node.pk ?: ""
    )
}
