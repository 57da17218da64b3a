/*
 * Holds an area range whose bounds may each be missing.
 */
package projects.model

data class Area(
    val min: Float?,
    val max: Float?,
)
