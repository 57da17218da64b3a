/*
 * Routes service-catalog actions: selection pushes a ServiceTagScreen, retry pushes a catalog
 * SectionScreen, dismiss pushes ServiceTabScreen, and a service request is mapped by type to its
 * screen. Unmapped types are logged and ignored rather than failing.
 */
package app.navigation

import app.services2.ServiceTabScreen
import app.zenrevio.AcceptanceScreen
import app.zenrevio.BonusScreen
import app.zenrevio.ConstructorScreen
import app.zenrevio.InfoScreen
import com.beldevia.data.model.domain.services_common.ServiceType
import com.beldevia.datacore.errorhandling.WebServiceUrlException
import logging.Logger
import services.ServiceActions
import sectionscreen.SectionScreen
import section.Section
import routing.AppNavigator
import screens.FragmentScreen
import journal.JournalProgressScreen
import servicetag.ServiceTagScreen

class ServicesNavigationRouter(private val navigator: AppNavigator) : ServiceActions {

    override fun onServiceSelected(tag: String) {
        navigator.navigateTo(ServiceTagScreen(tag))
    }

    override fun onRetry() {
        navigator.navigateTo(SectionScreen(Section.CATALOG))
    }

    /**
     * Same mapping as ServicesRouter2, but KEY_ISSUE and CALBEVEL are not listed here, so
     * they reach the else branch and are only logged.
     */
    override fun onServiceRequested(
        serviceId: String,
        serviceType: ServiceType,
        serviceName: String,
        url: String?
    ) {
        val screen: FragmentScreen? = when (serviceType) {
            // CONSTRUCTOR always passes false as the second argument; ACCEPTANCE ignores the
            // service id.
            ServiceType.CONSTRUCTOR -> ConstructorScreen(serviceId, false)
            ServiceType.INFO -> InfoScreen(serviceId)
            ServiceType.ACCEPTANCE -> AcceptanceScreen()
            ServiceType.BONUS -> BonusScreen(serviceId, serviceName)
            // With a url, a JournalProgressScreen is built with false as its last argument; a null
            // url throws WebServiceUrlException before any navigation.
            ServiceType.CALBEVEL_WEB -> url?.let { JournalProgressScreen(it, serviceName, false) }
                ?: throw WebServiceUrlException()
            else -> {
                Logger.warn("Unknown service type for service = $serviceId / $serviceName")
                null
            }
        }
        // A null screen from the logged branch means no navigation happens.
        if (screen != null) navigator.navigateTo(screen)
    }

    override fun onDismiss() {
        // ServiceTabScreen is referenced as an object, so the same instance is pushed each time.
        navigator.navigateTo(ServiceTabScreen)
    }
}
