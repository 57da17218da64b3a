/*
 * Holds an optional minimum and maximum area value.
 */
package app.project2

data class Area(
    val min: Float?,
    val max: Float?,
)
