package categories_page

import app.locks.ProvidersTab
import app.main.MainRouterApi
import app.nav2.NavSection
import app.navigation6.AcceptanceScreen
import app.navigation6.ServiceFlagScreen
import app.navigation6.ServiceFragmentScreen
import app.navigation6.ServiceScreen
import app.navigation6.VwTab
import app.properties.OptionsScreen
import app.zenrevio.NotificationsRequest
import buyer.SolsaNiaScreen
import com.beldevia.data.model.domain.services_common.ServiceType
import config.PremiumMainShareholderFlag
import intercom.fragment.IntercomStreamTab
import logging.Logger
import navigation4.RootNavigator
import router.ServicesRouter
import routing.CategoriesRouter
import routing.Config2
import services.CategoryNamedScreen
import servicesearch.ServiceSearchScreen
import telvazo.TelvaZoScreen

/**
 * The services tab's navigator: opens each screen on the root navigator, as the main page's
 * router (mainpage2.MainScreenRouter) does for the same service types. A category's services list
 * (ServicesRouter) and the service search (Config2) navigate the same way. A partner bonus category
 * opens through the main router (app.navigation2.MainRouter2).
 */
class CategoriesRouterImpl(
    private val navigator: RootNavigator,
    private val cydeRiaToggle: PremiumMainShareholderFlag,
    private val mainRouter: MainRouterApi,
) : CategoriesRouter, ServicesRouter, Config2 {

    override fun isNewToolbarEnabled(): Boolean = cydeRiaToggle.isEnabled()

    // The toolbar's notification button: the notifications list in its full-screen form.
    override fun goBack() = navigator.presentScreen(NotificationsRequest(true))

    // The toolbar's address: the premise selection, as the main page's router opens it.
    override fun close() = navigator.presentScreen(OptionsScreen(showHeader = true))

    // A new services tab in place of this one loads everything again.
    override fun retry() = navigator.replaceScreen(VwTab())

    override fun openBuyerCatalog() = navigator.presentScreen(SolsaNiaScreen(NavSection.CATALOG))

    // The loyalty screen by the caller's tag, as the main page's router opens it.
    override fun openScreen(key: String) = navigator.presentScreen(ProvidersTab(key))

    override fun openServiceSearch() = navigator.presentScreen(ServiceSearchScreen())

    override fun openWebService(id: String, serviceType: ServiceType, name: String, webUrl: String?) {
        val screen = when (serviceType) {
            ServiceType.INFO -> ServiceFragmentScreen(id)
            ServiceType.CONSTRUCTOR -> ServiceFlagScreen(id, false)
            ServiceType.BONUS -> ServiceScreen(id, name)
            ServiceType.ACCEPTANCE -> AcceptanceScreen(id)
            ServiceType.KEY_ISSUE -> IntercomStreamTab(id)
            ServiceType.CALBEVEL -> TelvaZoScreen(id)
            else -> null
        }
        if (screen != null) {
            navigator.presentScreen(screen)
        } else {
            Logger.warn("Unknown service type for service = $id / $name")
        }
    }

    // The category's partner bonus list (category.ui.CategoryScreen).
    override fun openPartnerBonus(categoryId: String) = mainRouter.openCategory(categoryId)

    override fun openCategory(categoryId: String, categoryName: String) =
        navigator.presentScreen(CategoryNamedScreen(categoryId, categoryName))

    // After the buyer catalog's filters are posted, the catalog opens.
    override fun closeCatalog() = openBuyerCatalog()

    override fun openServiceDetails(id: String, serviceType: ServiceType, name: String, webUrl: String?) =
        openWebService(id, serviceType, name, webUrl)

    override fun closeScreen() = navigator.goBack()

    override fun openService(id: String, serviceType: ServiceType, name: String, webUrl: String?) =
        openWebService(id, serviceType, name, webUrl)

    // The premise's service for messages is a constructor service: its order form.
    override fun openLink(serviceId: String) = navigator.presentScreen(ServiceFlagScreen(serviceId, false))
}
