/*
 * Holds a polygon's body text and its integer height and width.
 */
package app.premise.config

data class PremiseCompassPolygonConfig(
    val body: String,
    val height: Int,
    val width: Int
)
