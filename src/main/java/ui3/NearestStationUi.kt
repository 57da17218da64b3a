/*
 * Describes a nearby station for display; every field may be absent.
 */
package ui3

data class NearestStationUi(
    val metro: String?,
    val transportIcon: String?,
    val time: Int?,
)
