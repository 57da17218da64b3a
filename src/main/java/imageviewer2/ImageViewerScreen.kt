/*
 * Describes a screen that shows viewer items starting at a given index and builds its content
 * fragment from the stored constructor values; the secondary constructor wraps one URL as a single
 * image at index 0.
 */
package imageviewer2

import androidx.fragment.app.Fragment
import com.beldevia.data.model.domain.image_viewer.ViewerItem
import image.viewer.ImageViewerFragment
import app.bundle.FragmentScreen

class ImageViewerScreen(
    private val position: Int,
    private val items: List<ViewerItem>,
    private val title: String? = null,
    private val dismissable: Boolean = false
) : FragmentScreen() {

    /**
     * Convenience constructor for single image viewing.
     */
    constructor(
        url: String,
        title: String? = null,
        dismissable: Boolean = false
    ) : this(
        position = 0,
        items = listOf(ViewerItem.Image(url)),
        title = title,
        dismissable = dismissable
    )

    /**
     * The dismissable flag becomes the fragment's white-background option, and the title may be
     * null.
     */
    override fun createContentFragment(): Fragment {
        return ImageViewerFragment.newInstance(
            imageIndex = position,
            items = items,
            imageTitle = title,
            isWhiteBackground = dismissable
        )
    }
}
