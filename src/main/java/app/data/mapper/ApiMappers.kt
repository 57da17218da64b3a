/*
 * Converts GraphQL query results into app models: gallery tabs for a premise, a pair of prices,
 * and a list of listings. Missing gallery strings become empty strings rather than nulls. Building
 * dates are parsed with one shared day-only formatter in UTC, guarded by a lock. Listings without
 * a building are dropped, and the property type is mapped to a category filter that may be null.
 */
package app.data.mapper

import app.feedback.PropertyType
import app.filter.CategoryFilter
import app.graphql.queries.LotPriceQuery
import app.graphql.queries.PremiseImagesQuery
import app.graphql.queries.PremisesInfoQuery
import app.logging.Logger2
import app.premise.GalleryPages
import app.premise.NortaVia
import app.premise.PremisePrices
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * SimpleDateFormat keeps mutable state, so this single shared instance is only used inside
 * synchronized blocks; UTC makes a day-only string parse to midnight UTC regardless of the
 * device's time zone.
 */
private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).apply {
    timeZone = TimeZone.getTimeZone("UTC")
}

/**
 * Returns null and logs when the text cannot be parsed from its start; the whole string is not
 * required to match.
 */
private fun String.parseDate(): Date? {
    return try {
        synchronized(dateFormat) { dateFormat.parse(this) }
    } catch (e: ParseException) {
        Logger2.d(e)

        null
    }
}

/**
 * Prefers the PNG preview and falls back to the plan when the preview is null or renders as an
 * empty string.
 */
private fun PremiseImagesQuery.Node.valueToString(): String {
    return planPngPreview?.toString().orEmpty().ifEmpty {
        this.plan?.toString().orEmpty()
    }
}

private fun PremiseImagesQuery.Images?.firstTitle(): String {
    return this?.edges?.firstOrNull()?.node?.valueToString().orEmpty()
}

private fun PremiseImagesQuery.Images?.firstValue(): String {
    return this?.edges?.firstOrNull()?.node?.planoplan.orEmpty()
}

/**
 * Returns the mini-plan image only when the compass has both points and angles; if either is null
 * or empty, the result is "" even if an image exists.
 */
private fun PremiseImagesQuery.Tabs?.summaryText(): String {
    val value = this?.images?.miniPlan?.toString().orEmpty()
    val angles = this?.compass?.miniplanpointangleSet
    val points = this?.compass?.ppoi
    return if (points.isNullOrEmpty() || angles.isNullOrEmpty()) {
        ""
    } else {
        value
    }
}

/**
 * Same rule for the window view: the preview is kept only when the windows have both points and
 * angles, otherwise "".
 */
private fun PremiseImagesQuery.Tabs?.contactDetail(): String {
    val value = this?.images?.windowViewPlanLotPreview.orEmpty()
    val angles = this?.windows?.windowviewangleSet
    val points = this?.windows?.ppoi

    return if (points.isNullOrEmpty() || angles.isNullOrEmpty()) {
        ""
    } else {
        value
    }
}

/**
 * Every field is a non-null string, and "" marks missing content.
 */
internal fun PremiseImagesQuery.Data.toContactInfo(): GalleryPages {
    return GalleryPages(
        layout = images.firstTitle(),
        tour = images.firstValue(),
        compass = tabs.summaryText(),
        windows = tabs.contactDetail()
    )
}

/**
 * A null price stays null instead of defaulting to zero.
 */
internal fun LotPriceQuery.Result.toPriceRange(): PremisePrices {
    return PremisePrices(
        originalPrice = finalOriginalPrice?.toLong(),
        price = finalPrice?.toLong()
    )
}

/**
 * The when is exhaustive over the enum, so a new constant will not compile until it is mapped
 * here; UNKNOWN__ yields no category.
 */
private fun PropertyType.toPropertyType(): CategoryFilter? {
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
 * Skips null edges, null nodes and nodes without a building, and keeps input order. Status 1 sets
 * sold and status 0 sets free; any other status leaves both false. Features drop null entries, and
 * a missing pk becomes "".
 */
internal fun PremisesInfoQuery.AllGlobalFlatsV2.toListings(): List<NortaVia> {
    return edges
        .mapNotNull { it?.node }
        .mapNotNull {
            it.building?.let { building ->
                NortaVia(
                    id = it.id,
                    article = it.article,
                    type = it.type.toPropertyType(),
                    rooms = it.rooms,
                    area = it.area.toFloat(),
                    building = building.name,
                    buildingId = building.id,
                    address = building.address,
                    presentation = building.presentationLink,
                    currentLevel = building.currentLevel,
                    factDate = building.factDate?.toString()?.parseDate(),
                    finishDate = building.finishDate?.toString()?.parseDate(),
                    finalPrice = it.fullFinalPrice.toLong(),
                    originalPrice = it.originalPrice?.toLong(),
                    // Replaced price only counts when the project marks it as active
                    replacedPrice = it.project?.replacedPrice.takeIf { _ -> it.project?.isReplacePrice == true },
                    sold = it.status == 1,
                    features = it.features?.mapNotNull { it?.name } ?: emptyList(),
                    project = it.project?.name,
                    projectSlug = it.project?.slug,
                    number = it.number,
                    floor = it.floor?.number,
                    maxFloor = it.buildingTotalFloor,
                    pk = it.pk ?: "",
                    free = it.status == 0
                )
            }
        }
}
