/*
 * Implements the provided-services Analytics interface with navigation only: a shared camera
 * screen, a flow screen for links and a service screen chosen by type. No analytics calls are made
 * in this class.
 */
package app.navigation2

import providedservices.Analytics
import app.camera.ui.CameraScreenFactory
import app.navigation6.CameraVideoIntent
import app.navigation6.ServiceFlagScreen
import app.navigation6.ServiceFragmentScreen
import com.beldevia.data.model.domain.providedservice.ServiceType
import navigation4.RootNavigator
import timber.log.Timber

class ServiceRouter2(
    private val navigator: RootNavigator
) : Analytics {

    override fun openFeatureA() {
        navigator.setScreen(CameraScreenFactory.INSTANCE)
    }

    override fun openFeatureB() {
        // FeatureBScreen (features) is in no file and the tree doesn't tell its target.
        Timber.w("FeatureBScreen is not in the build")
    }

    /**
     * name and url become the two CameraVideoIntent arguments, the same screen CameraRouter builds
     * from a preview's name and source.
     */
    override fun openLink(name: String, url: String) {
        navigator.setFlowScreen(CameraVideoIntent(name, url))
    }

    /**
     * Only INFO opens ServiceFragmentScreen, and every other type falls back to ServiceFlagScreen,
     * so unlike the other routers this method has no null case and always opens a screen.
     */
    override fun openService(serviceId: String, serviceType: ServiceType) {
        val screen = when (serviceType) {
            ServiceType.INFO -> ServiceFragmentScreen(serviceId)
            else -> ServiceFlagScreen(serviceId)
        }
        navigator.setScreen(screen)
    }
}
