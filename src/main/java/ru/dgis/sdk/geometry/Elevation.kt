package ru.dgis.sdk.geometry

/**
 * Representation of [Elevation] in meters.
 * @param value Elevation value in meters.
 */
data class Elevation(
    val value: Float = 0.0f
) {
    /**
     * The companion is empty so extension functions can be declared on Elevation itself.
     */
    companion object
}
