package imageviewer

/**
 * Data class, so copy() builds the next state and equals compares all four fields.
 */
internal data class ImageViewerState(
    val currentUrlIndex: Int,
    val urls: List<String>,
    val title: String?,
    val whiteBackground: Boolean,
)
