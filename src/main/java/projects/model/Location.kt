package projects.model

/**
 * Both coordinates are nullable, so a position may be unknown.
 */
internal data class Location(
    val latitude: Float?,
    val longitude: Float?,
)
