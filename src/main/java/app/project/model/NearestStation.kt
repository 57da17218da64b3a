/*
 * Nearest-station details; every field, including the travel time, may be null.
 */
package app.project.model

data class NearestStation(
    val metro: String?,
    val transportName: String?,
    val transportIcon: String?,
    val time: Int?,
)
