/*
 * Implements ServicesNavigation for the services section. Most methods forward a single screen
 * through AppNavigator, and isPremiumEnabled delegates to the injected CydeRiaToggle. openService
 * is the one branching method: it maps each known ServiceType to a screen and throws when a
 * CALBEVEL_WEB service has no web URL. When the type has no mapping, it logs a warning instead of
 * navigating.
 */
package app.navigation

import journal.JournalProgressScreen
import sections.SectionScreen
import obronex.ObroNexScreen
import com.beldevia.data.model.domain.services_common.ServiceType
import com.beldevia.datacore.errorhandling.WebServiceUrlException
import keyissue.KeyIssueScreen
import logging.Logger
import premiumtoggle.CydeRiaToggle
import servicetags.ServiceTagScreen
import sectiontypes.Section
import flatselection.FlatSelection
import routing.AppNavigator
import servicescatalog.ServicesNavigation
import app.services2.ServiceTabScreen
import app.zenrevio.BonusScreen
import app.zenrevio.ConstructorScreen
import app.zenrevio.InfoScreen
import app.zenrevio.NotificationsRequest
import app.zenrevio.UwFragmentTab
import category.CategoryScreen
import services.CategoryNamedScreen

class ServicesRouter(
    private val navigator: AppNavigator,
    private val cydeRiaToggle: CydeRiaToggle,
) : ServicesNavigation {

    override fun openDetails(tag: String) {
        navigator.forward(ServiceTagScreen(tag))
    }

    override fun openCatalog() {
        navigator.forward(SectionScreen(Section.CATALOG))
    }

    override fun openService(serviceId: String, serviceType: ServiceType, serviceName: String, webUrl: String?) {
        // The when produces a nullable screen, and the also block after it decides between
        // forwarding and logging.
        when (serviceType) {
            // ConstructorScreen gets true as its second argument here, while ServiceActionRouter
            // and ServiceRouter build it from the id alone.
            ServiceType.CONSTRUCTOR -> ConstructorScreen(serviceId, true)
            ServiceType.INFO -> InfoScreen(serviceId)
            ServiceType.ACCEPTANCE -> UwFragmentTab()
            ServiceType.BONUS -> BonusScreen(serviceId, serviceName)
            ServiceType.KEY_ISSUE -> KeyIssueScreen(serviceId)
            ServiceType.CALBEVEL -> ObroNexScreen(serviceId)
            // Only this branch reads webUrl. If webUrl is null, WebServiceUrlException propagates
            // out of openService before anything is forwarded.
            ServiceType.CALBEVEL_WEB -> JournalProgressScreen(
                url = webUrl ?: throw WebServiceUrlException(),
                title = serviceName,
                shouldFinish = false,
            )

            // BUYER_CATALOG opens the same SectionScreen(Section.CATALOG) that openCatalog does.
            ServiceType.BUYER_CATALOG -> SectionScreen(Section.CATALOG)
            else -> null
        }.also { screen ->
            if(screen == null) {
               // For unmapped types only the id and name are logged; openService returns normally,
               // so the caller gets no other sign that nothing opened.
               Logger.warn("Unknown service type for service = $serviceId / $serviceName")
            } else {
                navigator.forward(screen)
            }
        }
    }

    override fun openSubscription() {
        // FlatSelection is created with addToBackStack set to true.
        navigator.forward(FlatSelection(addToBackStack = true))
    }

    override fun openEmptyState() {
        navigator.forward(ServiceTabScreen.instance)
    }

    override fun isPremiumEnabled(): Boolean {
        // The toggle is read on each call, and the router caches nothing.
        return cydeRiaToggle.isEnabled()
    }

    override fun openCategory(categoryId: String) {
        navigator.forward(CategoryScreen(categoryId))
    }

    override fun openCategoryWithName(categoryId: String, categoryName: String) {
        navigator.forward(CategoryNamedScreen(categoryId, categoryName))
    }

    override fun openSettings() {
        navigator.forward(NotificationsRequest(true))
    }
}
