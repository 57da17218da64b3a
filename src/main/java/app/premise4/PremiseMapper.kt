/*
 * Converts GraphQL similar-flat edges into SimilarPremise models, with toModel as the public entry
 * point. Each edge's node supplies the preview, the prices, the promo start date and the building
 * and project fields.
 */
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

fun String.parseDate(): Date? {
    return try {
        // A new formatter is built on each call, so no formatter state is shared between calls.
        // Milliseconds follow the seconds with no separator, and X requires a zone offset.
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssSSSX", Locale.getDefault())
        inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        inputFormat.parse(this)
    } catch (e: ParseException) {
        e.printStackTrace()
        null
    }
}

private fun pickDisplayName(node: SimilarFlatsQuery.Node): String {
    // An empty or missing preview falls back to the plan, and if both are null the result is an
    // empty string.
    return node.planPngPreview?.toString()?.takeIf { it.isNotEmpty() } ?: node.plan?.toString() ?: ""
}

private fun mapPremise(edge: SimilarFlatsQuery.Edge): SimilarPremise? {
    // An edge without a node gives null, which the repository's mapNotNull then drops.
    val node = edge.node ?: return null

    return SimilarPremise(
        id = node.id,
        article = node.article,
        cursor = edge.cursor,

        preview = pickDisplayName(node),
        salesStart = node.promoStart?.toString()?.parseDate(),
        basePrice = node.price.toLong(),
        finalPrice = node.fullFinalPrice.toLong(),
        // the replaced price is only passed on when the project enables it
        replacedPrice = node.project?.replacedPrice?.takeIf { node.project?.isReplacePrice == true },

        sold = node.status == 1,
        floor = node.floor?.number,
        number = node.number,
        rooms = node.rooms,
        area = node.area.toFloat(),
        address = node.building?.address,
        building = node.building?.name,
        project = node.project?.name,
        tags = node.features?.mapNotNull { it?.name } ?: emptyList<String>(),
        pk = node.pk ?: ""
    )
}
