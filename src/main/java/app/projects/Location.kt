/*
 * Holds a coordinate pair; either part may be absent.
 */
package app.projects

data class Location(
    val latitude: Float?,
    val longitude: Float?,
)
