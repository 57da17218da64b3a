/*
 * Implements the PaymentsScreen callbacks by turning each one into a screen and presenting it
 * through RootNavigator, which is the only navigation sink the class uses. Most callbacks build
 * their screen directly from their arguments, and a few ask ScreenFactory to build it. The suspend
 * callbacks read the current profile from AccountRepository to get premise data. Notification work
 * is handed to CheckNotificationCoordinator. The three boolean queries at the end each report the
 * state of one injected feature flag.
 */
package mainpage2

import torridex.TorriDexScreenEntry
import obronex.ObroNexWebScreen
import buyer.SolsaNiaScreen
import app.resources2.ViewModelCache
import telvazo.TelvaZoScreen
import app.checknotification.CheckNotificationCoordinator
import com.beldevia.data.model.domain.bills_v2.OperationType
import com.beldevia.data.model.domain.lorratec.IntercomV2
import com.beldevia.data.model.domain.onboardings.Onboarding
import com.beldevia.data.model.domain.services_common.ServiceType
import com.beldevia.datacore.errorhandling.WebServiceUrlException
import app.config.features.EmergenciesOutagesBannerFlag
import app.config.features.PremiumMainV70Feature
import app.fragments3.HomeFragmentRoute
import ui.intercom.IntercomFragmentProvider
import intercom.fragment.IntercomStreamTab
import loader.LoaderScreen
import logging.Logger
import feature.payments.PaymentsScreen
import navigation4.RootNavigator
import onboarding.ui.OnboardingScreen
import navigation3.PageScreen
import app.account.repository.AccountRepository
import config.PremiumMainShareholderFlag
import app.properties.OptionsScreen
import app.locks.ProvidersTab
import app.navigation6.FvTab
import screens.CancelTab
import app.navigation6.FlagScreen
import app.zenrevio.MeterVerificationTab
import app.navigation6.ScreenFactory
import app.navigation6.ServiceFlagScreen
import app.navigation6.ServiceFragmentScreen
import app.navigation6.ServiceScreen
import app.nav2.NavSection
import servicedetails.ServiceDetailsScreen
import serverdown.SettingsScreen
import app.velveno.SortScreen
import app.screens2.TicketScreen
import empty.PaymentsEmptyScreen

/**
 * The router holds no state of its own beyond the collaborators injected here, so calls may come
 * in any order.
 */
class MainScreenRouter(
    private val navigator: RootNavigator,
    private val resultsBuffer: ViewModelCache,
    private val screensRouter: ScreenFactory,
    private val checkNotificationHelper: CheckNotificationCoordinator,
    private val premiseRepository: AccountRepository,
    private val cydeRiaToggle: PremiumMainShareholderFlag,
    private val premiumV70FeatureToggle: PremiumMainV70Feature,
    private val emergenciesFeatureToggle: EmergenciesOutagesBannerFlag,
) : PaymentsScreen {

    override fun showLoader() {
        navigator.presentScreen(LoaderScreen)
    }

    override fun hideLoader() {
        // Hiding the loader is done by presenting OptionsScreen(true), not by removing
        // LoaderScreen from the navigator.
        navigator.presentScreen(OptionsScreen(true))
    }

    override fun showMessage(tag: String) {
        navigator.presentScreen(ProvidersTab(tag))
    }

    // The main page's cameras buttons (the cameras section, the premise section): the cameras page.
    override fun confirm() {
        navigator.presentScreen(screensRouter.confirmScreen())
    }

    override fun cancel() {
        navigator.presentScreen(CancelTab())
    }

    override fun dismissDialog() {
        // Presents no screen itself; it only asks the coordinator to request the full-screen
        // permission.
        checkNotificationHelper.requestFullScreenPermission()
    }

    override fun setStatus(onboardingShown: Boolean, tag: String) {
        // With onboardingShown false, the onboarding screen is presented and the snackbar appears
        // only after its confirm click; with true, the snackbar is presented at once.
        confirmOrRunOnboarding(onboardingShown) {
            showSnackbar(this, tag)
        }
    }

    // Shows the loyalty onboarding first unless it has already been shown; its confirm button runs the action.
    private fun confirmOrRunOnboarding(onboardingShown: Boolean, onConfirmAction: () -> Unit) {
        // The confirm action is attached before the branch, so the onboarding screen already
        // carries it when it is presented.
        val onboarding = Onboarding.LOYALTY_SCREEN_ADDED.apply { onConfirmClick = onConfirmAction }
        if (!onboardingShown) {
            navigator.presentScreen(OnboardingScreen(onboarding, true))
        } else {
            onConfirmAction()
        }
    }

    private companion object {
        /**
         * Lives in the companion, so it takes the router explicitly to reach its navigator; the
         * body becomes a SortScreen with false as its first argument.
         */
        private fun showSnackbar(
            router: MainScreenRouter,
            body: String
        ) {
            router.navigator.presentScreen(
                SortScreen(
                    false,
                    body
                )
            )
        }
    }

    override fun selectAccount(ticketId: String) {
        navigator.presentScreen(TicketScreen(ticketId, true))
    }

    override fun clearForm() {
        navigator.presentScreen(MeterVerificationTab())
    }

    override fun setTimeout(dashboardId: Long) {
        // The numeric id is passed on as text, so 42L opens PageScreen("42").
        navigator.presentScreen(PageScreen(dashboardId.toString()))
    }

    override suspend fun loadOperations(categoryId: String, type: ServiceType) {
        // Only three service types have a screen here. Any other type leaves screen null, so
        // nothing is presented and, unlike submitPayment, nothing is logged.
        val screen = when (type) {
            ServiceType.CONSTRUCTOR -> ServiceFlagScreen(categoryId)
            ServiceType.INFO -> ServiceFragmentScreen(categoryId)
            ServiceType.KEY_ISSUE -> IntercomStreamTab(categoryId)
            else -> null
        }
        screen?.let {
            navigator.presentScreen(it)
        }
    }

    override fun checkPayment(serviceId: String, serviceType: ServiceType) {
        navigator.presentScreen(ServiceDetailsScreen(serviceId, serviceType))
    }

    override suspend fun loadBill(id: String) {
        // The premise id comes from the current profile, and the bill id is passed through
        // unchanged to the factory.
        navigator.presentScreen(
            screensRouter.createPremiseScreen(premiseRepository.fetchProfile().id, id)
        )
    }

    // The main page receipts' "Show all" (the section has no payment screen there): the receipts list.
    override fun retry() {
        navigator.presentScreen(PaymentsEmptyScreen)
    }

    override fun hideError() {
        navigator.presentScreen(FlagScreen())
    }

    override fun refresh() {
        navigator.presentScreen(HomeFragmentRoute.INSTANCE)
    }

    override fun openHistory() {
        navigator.presentScreen(SettingsScreen)
    }

    override fun openChat(intercom: IntercomV2) {
        navigator.presentScreen(IntercomFragmentProvider(intercom))
    }

    override fun showError() {
        navigator.presentScreen(SolsaNiaScreen())
    }

    override fun openDetails() {
        val screen = SolsaNiaScreen(NavSection.CATALOG)
        navigator.presentScreen(screen)
    }

    override suspend fun loadPage(serviceId: String, flowId: OperationType, pageId: Int) {
        // fetchProfile is called twice, once for the premise id and once for the address used as
        // the premise name; pageId becomes the entry's position.
        navigator.presentScreen(
            TorriDexScreenEntry(
                tag = serviceId,
                operationType = flowId,
                premiseId = premiseRepository.fetchProfile().id,
                premiseName = premiseRepository.fetchProfile().address,
                position = pageId
            )
        )
    }

    override fun submitPayment(serviceId: String, serviceType: ServiceType, serviceName: String, messageToken: String?) {
        // Maps every known service type to its screen. ACCEPTANCE ignores serviceId, and
        // CONSTRUCTOR passes false here, unlike in loadOperations.
        val screen = when (serviceType) {
            ServiceType.INFO -> ServiceFragmentScreen(serviceId)
            ServiceType.CONSTRUCTOR -> ServiceFlagScreen(serviceId, false)
            ServiceType.BONUS -> ServiceScreen(serviceId, serviceName)
            ServiceType.ACCEPTANCE -> FvTab()
            ServiceType.KEY_ISSUE -> IntercomStreamTab(serviceId)
            ServiceType.CALBEVEL -> TelvaZoScreen(serviceId)
            ServiceType.CALBEVEL_WEB -> {
                // CALBEVEL_WEB needs messageToken as the page URL. If it is null,
                // WebServiceUrlException is thrown before any logging or navigation happens.
                val url = messageToken ?: throw WebServiceUrlException()
                ObroNexWebScreen(url, serviceName, false)
            }
            else -> {
                // Unknown types are logged as an error and yield null, so no navigation follows.
                Logger.logger.error("Unknown service type for service = $serviceId / $serviceName")
                null
            }
        }
        // Runs for every branch except the thrown one, so an unknown type logs the screen as null.
        Logger.logger.debug("Screen for service is: $screen")
        screen?.let { navigator.presentScreen(it) }
    }

    override suspend fun loadSummary() {
        // Only delegates to the coordinator; no screen is presented here.
        checkNotificationHelper.checkNotifications()
    }

    /**
     * Reports whether the cydeRiaToggle flag is enabled.
     */
    override fun isSubmitted(): Boolean = cydeRiaToggle.isEnabled()

    /**
     * Reports whether the premium V70 flag is enabled.
     */
    override fun isLoading(): Boolean = premiumV70FeatureToggle.isEnabled()

    /**
     * Reports whether the emergencies banner flag is enabled.
     */
    override fun isEnabled(): Boolean = emergenciesFeatureToggle.isEnabled()
}
