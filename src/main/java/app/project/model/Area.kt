/*
 * Holds an optional lower and upper area bound; either may be null.
 */
package app.project.model

data class Area(
    val min: Float?,
    val max: Float?,
)
