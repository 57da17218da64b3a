package app.navigation2

import analytics.Analytics
import app.camera.ui.CameraScreenFactory
import app.navigation6.CameraVideoIntent
import app.navigation6.ServiceFlagScreen
import app.navigation6.ServiceFragmentScreen
import cameras.favorites.FavoriteCamerasPage
import com.beldevia.data.model.domain.providedservice.ServiceType
import navigation4.RootNavigator

/**
 * The cameras page's sections' router: "show all" opens the camera list, a camera its video (the
 * stream address handed on, like CameraRouter2), the favourites header the favourite cameras page and
 * the order-recording banner its service (an info service its page, any other its form, like ServiceRouter2).
 */
class CamerasRouter(private val navigator: RootNavigator) : Analytics {
    override fun logRefresh() = navigator.presentScreen(CameraScreenFactory.INSTANCE)

    override fun logOpenCamera(name: String, source: String) =
        navigator.setFlowScreen(CameraVideoIntent(cameraName = name, cameraUrl = source))

    override fun logBack() = navigator.presentScreen(FavoriteCamerasPage)

    override fun openService(serviceId: String, serviceType: ServiceType) = navigator.presentScreen(
        if (serviceType == ServiceType.INFO) ServiceFragmentScreen(serviceId) else ServiceFlagScreen(serviceId)
    )
}
