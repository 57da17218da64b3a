/*
 * Same routing role as ServicesNavigationRouter for the services2 ServiceActions interface, with
 * KEY_ISSUE and CALBEVEL mapped to their own screens. Selection and refresh push the tag and
 * catalog screens, submit picks a screen by ServiceType, and dismiss reopens a ConstructorScreen
 * for the service.
 */
package app.navigation

import app.services2.ServiceActions
import app.zenrevio.AcceptanceScreen
import app.zenrevio.BonusScreen
import app.zenrevio.ConstructorScreen
import app.zenrevio.InfoScreen
import obronex.ObroNexScreen
import com.beldevia.data.model.domain.services_common.ServiceType
import com.beldevia.datacore.errorhandling.WebServiceUrlException
import keyissue.KeyIssueScreen
import journal.JournalProgressScreen
import logging.Logger
import servicetag.ServiceTagScreen
import section.Section
import sectionscreen.SectionScreen
import routing.AppNavigator
import screens.FragmentScreen

class ServicesRouter2(private val navigator: AppNavigator) : ServiceActions {

    override fun onSelectService(tag: String) {
        navigator.navigateTo(ServiceTagScreen(tag))
    }

    override fun onRefresh() {
        navigator.navigateTo(SectionScreen(Section.CATALOG))
    }

    /**
     * Maps a service type to its screen. Only CALBEVEL_WEB can throw: a null url raises
     * WebServiceUrlException before any navigation, so the caller must handle it.
     */
    override fun onSubmit(serviceId: String, serviceType: ServiceType, serviceName: String, url: String?) {
        // Example: BONUS with id "7" and name "Gift" pushes BonusScreen("7", "Gift"); an unlisted
        // type logs the id and name and pushes nothing.
        val screen: FragmentScreen? = when (serviceType) {
            ServiceType.CONSTRUCTOR -> ConstructorScreen(serviceId, false)
            ServiceType.INFO -> InfoScreen(serviceId)
            ServiceType.ACCEPTANCE -> AcceptanceScreen()
            ServiceType.BONUS -> BonusScreen(serviceId, serviceName)
            ServiceType.CALBEVEL_WEB -> url?.let { JournalProgressScreen(it, serviceName, false) }
                ?: throw WebServiceUrlException()
            // KEY_ISSUE and CALBEVEL need only the service id.
            ServiceType.KEY_ISSUE -> KeyIssueScreen(serviceId)
            ServiceType.CALBEVEL -> ObroNexScreen(serviceId)
            else -> {
                Logger.warn("Unknown service type for service = $serviceId / $serviceName")
                null
            }
        }
        if (screen != null) navigator.navigateTo(screen)
    }

    override fun onDismiss(serviceId: String) {
        // Uses the one-argument ConstructorScreen, unlike onSubmit, which passes false explicitly.
        navigator.navigateTo(ConstructorScreen(serviceId))
    }
}
