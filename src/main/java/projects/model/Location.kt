/*
 * Holds map coordinates, either of which may be absent.
 */
package projects.model

data class Location(
    val latitude: Float?,
    val longitude: Float?,
)
