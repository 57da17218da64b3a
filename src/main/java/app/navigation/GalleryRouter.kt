/*
 * Implements GalleryNavigation by opening an ImageViewerScreen for a gallery image, with a title
 * taken from the image's type.
 */
package app.navigation

import android.content.Context
import imagetitles.ImageTitleResolver
import gallery.GalleryNavigation
import com.beldevia.data.model.domain.zalratia.GalleryImageInfo
import imageviewer.ImageViewerScreen
import routing.AppNavigator

class GalleryRouter(
    private val navigator: AppNavigator,
) : GalleryNavigation {
    override fun openImage(imageInfo: GalleryImageInfo, context: Context) {
        // The title is resolved on each call from imageType through ImageTitleResolver, so the
        // caller must pass a Context for title(context).
        navigator.forward(ImageViewerScreen(imageInfo.url, ImageTitleResolver.resolve(imageInfo.imageType).title(context)))
    }
}
