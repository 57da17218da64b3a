/*
 * Bundles one project's display data; price, deadline, area, flat count and rate may be absent.
 */
package ui3

import java.util.Date

data class ProjectUi(
    val id: String,
    val slug: String,
    val filterId: String,
    val name: String,
    val minFlatPrice: Int?,
    val imageDisplay: String,
    val logo: String,
    val nearestStation: NearestStationUi,
    val deadline: Date?,
    val area: AreaUi?,
    val flatsCount: Int?,
    val minRateOffers: Float?,
)
