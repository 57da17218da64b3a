/*
 * Turns a GraphQL OtherProjectsQuery node into an OtherProject. The station gets fallback values,
 * the deadline is parsed by parseDate with the shared UTC formatter, and area is set only when the
 * node has a flat area range.
 */
package app.project2

import timber.log.Timber

import app.graphql.queries.OtherProjectsQuery.Node
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Every parseDate call shares this formatter; UTC keeps the parsed day independent of the device's
 * time zone.
 */
private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).apply {
    timeZone = TimeZone.getTimeZone("UTC")
}

/**
 * A parse failure is passed to Timber.d and yields null instead of throwing; text after the date
 * part is ignored.
 */
private fun parseDate(dateString: String): Date? = try {
    dateFormat.parse(dateString)
} catch (e: ParseException) {
    Timber.d(e)
    null
}

fun Node.toOtherProject(): OtherProject {
    // A missing metro name becomes an empty string, and a missing travel time becomes 0.
    val station = NearestStation(
        metro = metro?.name ?: "",
        transportIcon = transport?.icon.toString(),
        time = transportTime ?: 0
    )
    val date = parseDate(deadline.toString())

    // Each bound stays null when absent; for example, min 30 and max null give Area(30.0, null).
    flatAreaRange?.let {
        val area = Area(
            min = it.min?.toFloat(),
            max = it.max?.toFloat()
        )
        return OtherProject(
            id = id,
            slug = slug,
            filterId = detailProjectId,
            name = name,
            minFlatPrice = minFlatPrice,
            imageDisplay = imageDisplay.toString(),
            logo = logoWhite.toString(),
            nearestStation = station,
            deadline = date,
            area = area,
            minRateOffers = minRateOffers?.toFloat()
        )
    }

    return OtherProject(
        id = id,
        slug = slug,
        filterId = detailProjectId,
        name = name,
        minFlatPrice = minFlatPrice,
        imageDisplay = imageDisplay.toString(),
        logo = logoWhite.toString(),
        nearestStation = station,
        deadline = date,
        area = null,
        minRateOffers = minRateOffers?.toFloat()
    )
}
