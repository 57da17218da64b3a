/*
 * Implements MainNavigation by sending each menu action to the root navigator, and uses the paging
 * source only for the push-token call. The main menu replaces the current screen with the
 * factory's networkState screen, while every other opener uses setScreen. Service opening picks
 * the screen type from the service kind.
 */
package app.navigation2

import app.navigation6.FvTab
import app.velveno.SortScreen as OffersScreen
import app.zenrevio.NotificationsRequest as NotificationsScreen
import app.navigation6.ScreenFactory
import app.navigation6.ServiceFlagScreen
import app.navigation6.ServiceFragmentScreen
import app.navigation6.ServiceScreen
import telvazo.TelvaZoScreen
import com.beldevia.data.model.domain.providedservice.ServiceType
import pagination.PagedSource
import intercom.fragment.IntercomStreamTab
import mainmenu.MainNavigation
import support.SupportScreen
import catalog.CatalogScreen
import navigation4.RootNavigator
import timber.log.Timber

class MainRouter(
    private val navigator: RootNavigator,
    private val screensRouter: ScreenFactory,
    private val pushTokenFetcher: PagedSource
) : MainNavigation {

    override suspend fun fetchPushToken() {
        pushTokenFetcher.loadMore()
    }

    override fun openMainMenu() {
        navigator.replaceScreen(screensRouter.networkState)
    }

    override fun openSupport() {
        navigator.setScreen(SupportScreen)
    }

    override fun openCatalog() {
        navigator.setScreen(CatalogScreen)
    }

    /**
     * serviceId reaches every screen except FvTab for ACCEPTANCE, and name reaches only the BONUS
     * screen; for example, INFO with id "42" opens ServiceFragmentScreen("42").
     */
    override fun openService(serviceId: String, name: String, serviceType: ServiceType) {
        val screen = when (serviceType) {
            ServiceType.CONSTRUCTOR -> ServiceFlagScreen(serviceId)
            ServiceType.INFO -> ServiceFragmentScreen(serviceId)
            ServiceType.BONUS -> ServiceScreen(serviceId, name)
            ServiceType.ACCEPTANCE -> FvTab()
            ServiceType.KEY_ISSUE -> IntercomStreamTab(serviceId)
            ServiceType.CALBEVEL -> TelvaZoScreen(serviceId)
            else -> null
        }
        // A null screen means the type had no branch, so the call returns without opening or
        // logging anything.
        screen?.let(navigator::setScreen)
    }

    /**
     * OffersScreen is the import alias for SortScreen, so this opens a new SortScreen.
     */
    override fun openOffers() {
        navigator.setScreen(OffersScreen())
    }

    override fun openNotifications() {
        navigator.setScreen(NotificationsScreen())
    }

    override fun openFeedback() {
        // FeedbackScreen (feedback) is in no file and the tree doesn't tell its target.
        Timber.w("FeedbackScreen is not in the build")
    }
}
