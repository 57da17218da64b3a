/*
 * Holds an optional minimum and maximum area for display.
 */
package ui3

data class AreaUi(
    val min: Float?,
    val max: Float?
)
