package app.navigation2

import navigation4.RootNavigator
import app.url.UrlScreen
import app.validation.FieldListener
import imageviewer2.ImageViewerScreen

class UrlRouter(
    private val navigator: RootNavigator,
) : FieldListener {

    /**
     * The error path opens an image viewer for the url. clearError opens a UrlScreen for a remote
     * file.
     */
    override fun showError(url: String) {
        navigator.setScreen(ImageViewerScreen(url))
    }

    override fun clearError(url: String) {
        navigator.setScreen(UrlScreen(
            url = url,
            isLocalFile = false
        ))
    }
}
