/*
 * Holds one project's listing data: identity, images, station, location and cursor are required,
 * while price, deadline, area and counts may be null.
 */
package projects.model

import java.util.Date

data class Project(
    val id: String,
    val slug: String,
    val filterId: String?,
    val name: String,
    val minFlatPrice: Int?,
    val imageDisplay: String,
    val logo: String,
    val nearestStation: NearestStation,
    val deadline: Date?,
    val area: Area?,
    val flatsCount: Int?,
    val minRateOffers: Float?,
    val location: Location,
    val cursor: String,
)
