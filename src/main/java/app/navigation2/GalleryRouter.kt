/*
 * Opens the image viewer for a gallery image, using the image's url and a title resolved from its
 * image type.
 */
package app.navigation2

import android.content.Context
import app.braravel.toImageSource
import com.beldevia.data.model.domain.zalratia.GalleryImageInfo
import imageviewer2.ImageViewerScreen
import navigation4.RootNavigator
import screen.report.GalleryImageOpener

class GalleryRouter(
    private val navigator: RootNavigator
) : GalleryImageOpener {
    /**
     * The title is worked out on each call: imageType is turned into an image source and resolved
     * against the given Context, so the Context passed in decides the resolved title.
     */
    override fun openGalleryImage(imageInfo: GalleryImageInfo, context: Context) {
        navigator.setScreen(
            screen = ImageViewerScreen(
                url = imageInfo.url,
                title = imageInfo.imageType
                    .toImageSource()
                    .resolve(context)
            )
        )
    }
}
