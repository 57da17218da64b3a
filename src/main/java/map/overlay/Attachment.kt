package map.overlay

/**
 * A point on an image, as fractions of its width (x) and height (y).
 */
data class Attachment(
    val x: Float,
    val y: Float,
)
