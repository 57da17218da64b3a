/*
 * Holds the data shown on a project card, built by toCardData.
 */
package app.project2

import java.util.Date

data class CardData(
    val logo: String,
    val nearestStation: NearestStation?,
    val deadline: Date?,
    val gallery: List<String>,
    val dayAhead: Int,
)
