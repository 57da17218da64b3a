/*
 * Holds small conversion helpers for the query layer. They parse UTC timestamps that include
 * milliseconds and a zone offset, and turn city query nodes into City. PropertyType becomes
 * CategoryFilter, with the unknown value mapped to null. A nullable list of city edges becomes a
 * plain City list.
 */
package app.mapping

import app.feedback.PropertyType
import app.filter.CategoryFilter
import app.filter.City
import app.graphql.queries.CitiesListQuery
import app.graphql.queries.CurrentCityQuery
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Builds a fresh formatter on each call and reads the text as UTC. A parse failure prints the
 * stack trace and returns null.
 */
fun String.parseIsoDate(): Date? {
    return try {
        val simpleDateFormat =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssSSSX", Locale.getDefault()).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
        simpleDateFormat.parse(this)
    } catch (ex: ParseException) {
        ex.printStackTrace()
        null
    }
}

private fun CitiesListQuery.Node.toCity(): City {
    return City(
        id = id,
        name = name,
        slug = slug
    )
}

internal fun CurrentCityQuery.CurrentCity.toCity(): City {
    return City(
        id = id,
        name = name,
        slug = slug
    )
}

/**
 * UNKNOWN__ gives null, which makes toProduct drop the premise. The when is exhaustive, so a new
 * PropertyType constant needs its own branch here.
 */
internal fun PropertyType.toApartmentType(): CategoryFilter? {
    return when (this) {
        PropertyType.FLAT -> CategoryFilter.FLAT
        PropertyType.PARKING -> CategoryFilter.PARKING
        PropertyType.COMMERCIAL -> CategoryFilter.COMMERCIAL
        PropertyType.PANTRY -> CategoryFilter.PANTRY
        PropertyType.COMMERCIAL_APARTMENT -> CategoryFilter.COMMERCIAL_APARTMENT
        PropertyType.UNKNOWN__ -> null
    }
}

/**
 * A null list gives an empty list. Null edges and null nodes are dropped, and the order is kept.
 */
internal fun List<CitiesListQuery.Edge?>?.toCities(): List<City> {
    return this
        ?.map { edge -> edge?.node?.toCity() }
        ?.filterNotNull()
        .orEmpty()
}
