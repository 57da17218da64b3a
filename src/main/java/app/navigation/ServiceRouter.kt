/*
 * Implements ServiceNavigation by forwarding to list, history and detail screens, and by replacing
 * the current screen for web pages.
 */
package app.navigation

import providedservices.ServiceNavigation
import app.zenrevio.ConstructorScreen
import app.zenrevio.InfoScreen
import app.zenrevio.WebPageScreen
import com.beldevia.data.model.domain.providedservice.ServiceType
import servicehistory.ServiceHistoryScreen
import cameras.ServiceListScreen
import routing.AppNavigator

class ServiceRouter(private val navigator: AppNavigator) : ServiceNavigation {
    override fun openServiceList() {
        // ServiceListScreen and ServiceHistoryScreen are referenced without being constructed, so
        // each call forwards the same instance.
        navigator.forward(ServiceListScreen)
    }

    override fun openServiceHistory() {
        navigator.forward(ServiceHistoryScreen)
    }

    override fun openWebPage(name: String, url: String) {
        navigator.replace(WebPageScreen(name, url))
    }

    override fun openServiceDetails(serviceId: String, serviceType: ServiceType) {
        // ServiceType here comes from the providedservice package. Only INFO maps to InfoScreen;
        // every other value falls back to ConstructorScreen, so this method always navigates.
        when (serviceType) {
            ServiceType.INFO -> InfoScreen(serviceId)
            else -> ConstructorScreen(serviceId)
        }.also { navigator.forward(it) }
    }
}
