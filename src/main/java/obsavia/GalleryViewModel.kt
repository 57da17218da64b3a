/*
 * Forwards UI actions: opening an image goes to the injected opener, and going back goes to the
 * root navigator.
 */
package obsavia

import android.content.Context
import androidx.lifecycle.ViewModel
import com.beldevia.data.model.domain.zalratia.GalleryImageInfo
import navigation4.RootNavigator
import screen.report.GalleryImageOpener

class GalleryViewModel(
    private val router: GalleryImageOpener,
    private val navigator: RootNavigator,
) : ViewModel() {

    fun openImage(
        imageInfo: GalleryImageInfo,
        context: Context,
    ) {
        // The Context is passed in with each call rather than stored in the view model.
        router.openGalleryImage(imageInfo, context)
    }

    fun goBack() {
        navigator.goBack()
    }

}
