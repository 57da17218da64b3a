package screen.report

import android.content.Context
import com.beldevia.data.model.domain.zalratia.GalleryImageInfo

/**
 * Navigation of this feature; app.navigation2.GalleryRouter implements it.
 */
interface GalleryImageOpener {
    fun openGalleryImage(imageInfo: GalleryImageInfo, context: Context)
}
