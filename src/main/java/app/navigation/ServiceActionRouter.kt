/*
 * Implements ServiceActionNavigation by picking a screen for the service type. When a screen
 * matches, it replaces the whole AppNavigator stack with that screen.
 */
package app.navigation

import app.zenrevio.ConstructorScreen
import app.zenrevio.InfoScreen
import com.beldevia.data.model.domain.services_common.ServiceType
import keyissue.KeyIssueScreen
import serviceactions.ServiceActionNavigation
import routing.AppNavigator

class ServiceActionRouter(
    private val navigator: AppNavigator,
) : ServiceActionNavigation {

    override fun openServiceScreen(serviceId: String, serviceType: ServiceType) {
        // Any type other than CONSTRUCTOR, INFO or KEY_ISSUE yields null, and ?.also then skips
        // navigation without logging anything.
        when (serviceType) {
            ServiceType.CONSTRUCTOR -> ConstructorScreen(serviceId)
            ServiceType.INFO -> InfoScreen(serviceId)
            ServiceType.KEY_ISSUE -> KeyIssueScreen(serviceId)
            else -> null
        }?.also { screen -> navigator.replaceAll(screen) }
    }
}
