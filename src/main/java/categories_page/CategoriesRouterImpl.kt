package categories_page

import app.locks.ProvidersTab
import app.nav2.NavSection
import app.navigation6.AcceptanceScreen
import app.navigation6.ServiceFlagScreen
import app.navigation6.ServiceFragmentScreen
import app.navigation6.ServiceScreen
import app.navigation6.VwTab
import buyer.SolsaNiaScreen
import com.beldevia.data.model.domain.services_common.ServiceType
import config.PremiumMainShareholderFlag
import intercom.fragment.IntercomStreamTab
import logging.Logger
import navigation4.RootNavigator
import routing.CategoriesRouter
import telvazo.TelvaZoScreen

/**
 * The services tab's navigator: opens each screen on the root navigator, as the main page's
 * router (mainpage2.MainScreenRouter) does for the same service types.
 */
class CategoriesRouterImpl(
    private val navigator: RootNavigator,
    private val cydeRiaToggle: PremiumMainShareholderFlag,
) : CategoriesRouter {

    override fun isNewToolbarEnabled(): Boolean = cydeRiaToggle.isEnabled()

    override fun goBack() = navigator.goBack()

    override fun close() = navigator.resetNavigation()

    // A new services tab in place of this one loads everything again.
    override fun retry() = navigator.replaceScreen(VwTab())

    override fun openBuyerCatalog() = navigator.presentScreen(SolsaNiaScreen(NavSection.CATALOG))

    // The loyalty screen by the caller's tag, as the main page's router opens it.
    override fun openScreen(key: String) = navigator.presentScreen(ProvidersTab(key))

    override fun openServiceSearch() {
        Logger.warn("No service search screen in this build")
    }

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

    // The partner bonus list (category.ui.CategoryScreen) and a category's services page
    // (app.services5.ServicesFragment) are not in this build yet.
    override fun openPartnerBonus(categoryId: String) {
        Logger.warn("No partner bonus screen in this build for category = $categoryId")
    }

    override fun openCategory(categoryId: String, categoryName: String) {
        Logger.warn("No services screen in this build for category = $categoryId / $categoryName")
    }
}
