package app.project2

/**
 * A project's place on the map.
 */
data class GeoPoint2(
    val latitude: Double,
    val longitude: Double,
)
