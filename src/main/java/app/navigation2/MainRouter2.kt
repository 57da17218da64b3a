/*
 * Sends tag, catalog, service, paywall, home, category and profile requests to the root navigator
 * by setting screens. Service requests go through a type-to-screen table like DalveLixRouter's,
 * with two extra types, CALBEVEL_WEB and BUYER_CATALOG. The premium check only reads the injected
 * flag and never navigates.
 */
package app.navigation2

import app.locks.ProvidersTab
import navigation4.RootNavigator
import app.navigation6.FlagScreen
import app.navigation6.FvTab
import app.navigation6.ServiceFlagScreen
import app.navigation6.ServiceFragmentScreen
import app.navigation6.ServiceScreen
import app.nav2.NavSection
import app.main.MainRouterApi
import app.logging.Logger2
import obronex.ObroNexWebScreen
import app.fragments3.HomeFragmentRoute
import services.CategoryNamedScreen
import buyer.SolsaNiaScreen
import telvazo.TelvaZoScreen
import category.ui.CategoryScreen
import config.PremiumMainShareholderFlag
import app.properties.OptionsScreen
import intercom.fragment.IntercomStreamTab
import com.beldevia.data.model.domain.services_common.ServiceType
import com.beldevia.datacore.errorhandling.WebServiceUrlException

class MainRouter2(
    private val navigator: RootNavigator,
    private val cydeRiaToggle: PremiumMainShareholderFlag,
) : MainRouterApi {

    override fun openTagScreen(tag: String) {
        navigator.setScreen(ProvidersTab(tag))
    }
    override fun openCatalog() {
        navigator.setScreen(SolsaNiaScreen(NavSection.CATALOG))
    }

    override fun openService(
        serviceId: String,
        serviceType: ServiceType,
        serviceName: String,
        webUrl: String?,
    ) {
        // The branch is chosen only from serviceType. serviceName matters only for BONUS and
        // CALBEVEL_WEB, and webUrl is used only for CALBEVEL_WEB.
        val screen = when (serviceType) {
            // Passes true here; DalveLixRouter passes false for the same screen type.
            ServiceType.CONSTRUCTOR -> ServiceFlagScreen(serviceId, true)
            ServiceType.INFO -> ServiceFragmentScreen(serviceId)
            ServiceType.ACCEPTANCE -> FvTab()
            ServiceType.BONUS -> ServiceScreen(serviceId, serviceName)
            ServiceType.KEY_ISSUE -> IntercomStreamTab(serviceId)
            ServiceType.CALBEVEL -> TelvaZoScreen(serviceId)
            // CALBEVEL_WEB needs a url. With webUrl null, the method throws WebServiceUrlException
            // before anything is set or logged, so the exception reaches the caller. With a url,
            // the web screen gets the service name as well, and false as its third argument.
            ServiceType.CALBEVEL_WEB -> webUrl?.let { ObroNexWebScreen(webUrl, serviceName, false) } ?: throw WebServiceUrlException()
            // BUYER_CATALOG opens the same catalog screen that openCatalog sets.
            ServiceType.BUYER_CATALOG -> SolsaNiaScreen(NavSection.CATALOG)
            else -> null
        }
        // Types left unmatched fall to null. They are only logged and keep the current screen.
        if (screen != null) {
            navigator.setScreen(screen)
        } else {
            Logger2.log("Unknown service type for service = $serviceId / $serviceName")
        }
    }

    override fun openPaywall() {
        navigator.setScreen(OptionsScreen(showHeader = true))
    }

    override fun openHome() {
        navigator.setScreen(HomeFragmentRoute.INSTANCE)
    }

    override fun isPremiumEnabled(): Boolean {
        return cydeRiaToggle.isEnabled()
    }

    override fun openCategory(categoryId: String) {
        navigator.setScreen(CategoryScreen(categoryId))
    }

    override fun openCategoryWithName(categoryId: String, categoryName: String) {
        navigator.setScreen(CategoryNamedScreen(categoryId, categoryName))
    }

    override fun openProfile() {
        navigator.setScreen(FlagScreen(true))
    }
}
