/*
 * Opens provider, catalog, constructor and service-detail screens for the service details feature,
 * each through navigator.setScreen. openServiceDetails picks the screen from the service type, and
 * CALBEVEL_WEB is the only type that reads url.
 */
package app.navigation2

import app.locks.ProvidersTab
import app.nav2.NavSection
import app.navigation6.FvTab
import app.navigation6.ServiceFlagScreen
import app.navigation6.ServiceFragmentScreen
import app.navigation6.ServiceScreen
import buyer.SolsaNiaScreen
import telvazo.TelvaZoScreen
import com.beldevia.data.model.domain.services_common.ServiceType
import com.beldevia.datacore.errorhandling.WebServiceUrlException
import intercom.fragment.IntercomStreamTab
import navigation4.RootNavigator
import logging.Logger2
import obronex.ObroNexWebScreen
import servicedetails.Config2

class ServiceDetailsRouter(
    private val navigator: RootNavigator
) : Config2 {

    override fun openTag(tag: String) {
        val screen = ProvidersTab(tag)
        navigator.setScreen(screen)
    }

    override fun openCatalog() {
        // The catalog opens SolsaNiaScreen on NavSection.CATALOG, built fresh on each call.
        val screen = SolsaNiaScreen(NavSection.CATALOG)
        navigator.setScreen(screen)
    }

    /**
     * Constructor services open here with false as a second argument, while openConstructor below
     * uses the one-argument form; for example, BONUS with id "7" and name "Wash" opens
     * ServiceScreen("7", "Wash").
     */
    override fun openServiceDetails(
        serviceId: String,
        serviceType: ServiceType,
        serviceName: String,
        url: String?
    ) {
        val screen = when (serviceType) {
            ServiceType.CONSTRUCTOR -> ServiceFlagScreen(serviceId, false)
            ServiceType.INFO -> ServiceFragmentScreen(serviceId)
            ServiceType.ACCEPTANCE -> FvTab()
            ServiceType.BONUS -> ServiceScreen(serviceId, serviceName)
            ServiceType.KEY_ISSUE -> IntercomStreamTab(serviceId)
            ServiceType.CALBEVEL -> TelvaZoScreen(serviceId)
            ServiceType.CALBEVEL_WEB -> {
                // CALBEVEL_WEB needs a url. A null url throws WebServiceUrlException to the
                // caller before anything is opened.
                if (url == null) throw WebServiceUrlException()
                ObroNexWebScreen(url, serviceName, false)
            }
            else -> {
                // Unmatched types are logged with their id and name and yield null, so the let
                // below skips navigation instead of throwing.
                Logger2.logger.warn("Unknown service type for service = $serviceId / $serviceName")
                null
            }
        }
        // Only a non-null screen reaches setScreen, and a missing web url never gets this far
        // because it throws first.
        screen?.let(navigator::setScreen)
    }

    override fun openConstructor(serviceId: String) {
        val screen = ServiceFlagScreen(serviceId)
        navigator.setScreen(screen)
    }
}
