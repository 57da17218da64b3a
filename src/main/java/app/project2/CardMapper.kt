/*
 * Converts a ProjectInfoQuery.Project into CardData through the private helpers here. All dates go
 * through parseDate, which reads yyyy-MM-dd with one shared UTC formatter. The gallery puts the
 * main image first, then the slide images, and caps the list at 15.
 */
package app.project2

import timber.log.Timber

import app.graphql.queries.ProjectInfoQuery
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).apply {
    timeZone = TimeZone.getTimeZone("UTC")
}
private fun buildGallery(project: ProjectInfoQuery.Project): List<String> =
    (listOf(project.imageDisplay.toString()) +
        (project.gallerySlides?.mapNotNull { it?.imageDisplay } ?: emptyList()))
        .take(15)
/**
 * Unparseable input yields null. The exception is passed to Timber.d instead of being rethrown.
 */
private fun parseDate(date: String) = try {
    dateFormat.parse(date)
} catch (e: ParseException) {
    Timber.d(e)
    null
}
/**
 * Takes the earliest finish date, ranking unparseable ones last as Long.MAX_VALUE. It then returns
 * the largest non-negative daysAhead among the sets with that date, so sets (A,5), (A,3), (B,1)
 * with A earliest give 5. If there is no date or no such value, the result is 0.
 */
private fun findDayAhead(buildingSets: List<ProjectInfoQuery.BuildingSet>): Int =
    buildingSets
        .mapNotNull { it.finishDate?.toString() }
        .toSet()
        .minByOrNull { parseDate(it)?.time ?: Long.MAX_VALUE }
        ?.let { closestDate ->
            buildingSets
                .filter { it.finishDate != null }
                .filter { it.finishDate.toString() == closestDate }
                .mapNotNull { it.daysAhead?.takeIf { it >= 0 } }
                .maxOrNull()
        } ?: 0
private fun buildNearestStation(
    project: ProjectInfoQuery.Project,
    metro: ProjectInfoQuery.Metro?,
    transport: ProjectInfoQuery.Transport?,
): NearestStation? =
    if (metro != null && transport != null && project.transportTime != null) {
        NearestStation(
            metro = metro.name,
            transportIcon = transport.icon.toString(),
            time = project.transportTime!!,
        )
    } else {
        null
    }

fun ProjectInfoQuery.Project.toCardData() = CardData(
    logo = this.logoWhite.toString(),
    nearestStation = buildNearestStation(
        project = this,
        metro = this.metro,
        transport = this.transport,
    ),
    deadline = parseDate(this.deadline.toString()),
    gallery = buildGallery(this),
    dayAhead = this.buildingSet?.let { findDayAhead(it.filterNotNull()) } ?: 0,
)
