/*
 * Holds one project's display data; the nullable fields cover a missing filter id, price,
 * deadline, area or rate.
 */
package app.project2

import java.util.Date

data class OtherProject(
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
    val minRateOffers: Float?
)
