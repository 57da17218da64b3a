package app.navigation2

import analytics.Analytics
import app.camera.ui.CameraScreenFactory
import app.navigation6.CameraVideoIntent
import cameras.favorites.FavoriteCamerasPage
import navigation4.RootNavigator

/**
 * The cameras page's sections' router: "show all" opens the camera list, a camera its video (the
 * stream address handed on, like CameraRouter2) and the favourites header the favourite cameras page.
 */
class CamerasRouter(private val navigator: RootNavigator) : Analytics {
    override fun logRefresh() = navigator.presentScreen(CameraScreenFactory.INSTANCE)

    override fun logOpenCamera(name: String, source: String) =
        navigator.setFlowScreen(CameraVideoIntent(cameraName = name, cameraUrl = source))

    override fun logBack() = navigator.presentScreen(FavoriteCamerasPage)
}
