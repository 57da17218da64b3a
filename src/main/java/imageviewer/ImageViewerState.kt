/*
 * Immutable snapshot of the viewer: current index, items, optional title and background flag.
 */
package imageviewer

import com.beldevia.data.model.domain.image_viewer.ViewerItem

data class ImageViewerState(
    val currentUrlIndex: Int,
    val urls: List<ViewerItem>,
    val title: String?,
    val whiteBackground: Boolean,
)
