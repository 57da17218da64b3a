/*
 * Opens provider, catalog, service-list and service-detail screens for the service list feature,
 * each through navigator.setScreen. Detail screens are picked from the service type, and
 * CALBEVEL_WEB also needs a url.
 */
package app.navigation2

import servicelist.ServicesRouter
import app.locks.ProvidersTab
import app.nav2.NavSection
import app.navigation6.FvTab
import app.navigation6.ServiceFlagScreen
import app.navigation6.ServiceFragmentScreen
import app.navigation6.ServiceScreen
import app.navigation6.VwTab
import buyer.SolsaNiaScreen
import com.beldevia.data.model.domain.services_common.ServiceType
import com.beldevia.datacore.errorhandling.WebServiceUrlException
import navigation4.RootNavigator
import logging.Logger2
import obronex.ObroNexWebScreen

class ServiceListRouter(
    private val navigator: RootNavigator
) : ServicesRouter {

    override fun openTag(tag: String) {
        val screen = ProvidersTab(tag)
        navigator.setScreen(screen)
    }

    override fun openCatalog() {
        val screen = SolsaNiaScreen(NavSection.CATALOG)
        navigator.setScreen(screen)
    }

    override fun openServiceDetails(
        serviceId: String,
        serviceType: ServiceType,
        serviceName: String,
        url: String?
    ) {
        // There is no KEY_ISSUE or CALBEVEL branch here, unlike ServiceDetailsRouter. Such
        // types are logged as unknown and open nothing.
        val screen = when (serviceType) {
            ServiceType.CONSTRUCTOR -> ServiceFlagScreen(serviceId, false)
            ServiceType.INFO -> ServiceFragmentScreen(serviceId)
            ServiceType.ACCEPTANCE -> FvTab()
            ServiceType.BONUS -> ServiceScreen(serviceId, serviceName)
            ServiceType.CALBEVEL_WEB -> {
                // A null url throws WebServiceUrlException to the caller, and no screen is opened.
                if (url == null) throw WebServiceUrlException()
                ObroNexWebScreen(url, serviceName, false)
            }
            else -> {
                Logger2.logger.warn("Unknown service type for service = $serviceId / $serviceName")
                null
            }
        }
        // Only a non-null screen reaches setScreen, so an unmatched type ends the call with just
        // the warning above.
        screen?.let(navigator::setScreen)
    }

    /**
     * The service list itself is a VwTab, built fresh on each call.
     */
    override fun openServiceList() {
        navigator.setScreen(VwTab())
    }
}
