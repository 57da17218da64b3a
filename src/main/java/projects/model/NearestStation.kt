/*
 * Describes the nearest station, its icon and travel time, all optional.
 */
package projects.model

data class NearestStation(
    val metro: String?,
    val transportIcon: String?,
    val time: Int?,
)
