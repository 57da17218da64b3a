package app.premise.config

/**
 * Where the window is on the window-view image, as fractions of its width and height.
 */
data class RangeUi(
    val x: Float,
    val y: Float,
)
