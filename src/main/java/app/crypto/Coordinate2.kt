package app.crypto

/**
 * Where a lock transport stands.
 */
data class Coordinate2(
    val x: Double,
    val y: Double,
)
