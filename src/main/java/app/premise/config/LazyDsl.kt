package app.premise.config

/**
 * Where the premise stands on the building's mini plan, as fractions of the plan's width
 * (latitude) and height (longitude).
 */
data class LazyDsl(
    val latitude: Float,
    val longitude: Float,
)
