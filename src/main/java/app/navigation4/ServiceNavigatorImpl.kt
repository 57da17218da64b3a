package app.navigation4

import timber.log.Timber

import app.obronex.ObroNexWebScreen
import app.bundle.FragmentScreen
import telvazo.TelvaZoScreen
import app.config.features.PremiumMainV2Flag
import app.config.features.PremiumMainV70Feature
import app.fragments3.HomeFragmentRoute
import app.locks.ProvidersTab
import app.nav2.NavSection
import app.navigation6.FlagScreen
import app.navigation6.FvTab
import app.navigation6.IwTab
import app.navigation6.ScreenFactory
import app.navigation6.ServiceFlagScreen
import app.navigation6.ServiceFragmentScreen
import app.navigation6.ServiceScreen
import app.navigation6.SvTab
import app.properties.OptionsScreen
import app.screens.failinfo.FailInfoScreen
import app.service.screens.ServiceScreenApi
import app.servicedetails.ServiceDetailsScreen
import serverdown.SettingsScreen
import app.velveno.SortScreen
import app.start.StartScreen
import app.screens2.TicketScreen
import buyer.SolsaNiaScreen
import com.beldevia.data.model.domain.lorratec.IntercomV2
import com.beldevia.data.model.domain.onboardings.Onboarding
import com.beldevia.data.model.domain.services_common.ServiceType
import com.beldevia.datacore.errorhandling.WebServiceUrlException
import intercom.fragment.IntercomStreamTab
import navigation3.PageScreen
import navigation4.RootNavigator
import onboarding.ui.OnboardingScreen
import ui.intercom.IntercomFragmentProvider

class ServiceNavigatorImpl(
    private val navigator: RootNavigator,
    private val screensRouter: ScreenFactory,
    private val premiumV70FeatureToggle: PremiumMainV70Feature,
    private val cydeRiaV2FeatureToggle: PremiumMainV2Flag
) : ServiceScreenApi {

    override fun showSortWithOnboarding(showMetro: Boolean, tag: String) {
        showOnboarding(showMetro) { showMessage(tag) }
    }

    override fun dismiss() {
        navigator.setScreen(FlagScreen())
    }

    /**
     * Only the listed types navigate. Any other type is logged and leaves the current screen
     * unchanged.
     */
    override fun showServiceScreen(serviceId: String, serviceType: ServiceType, serviceName: String, url: String?) {
        val screen: FragmentScreen? = when (serviceType) {
            ServiceType.ACCEPTANCE -> FvTab()
            ServiceType.INFO -> ServiceFragmentScreen(serviceId)
            ServiceType.CONSTRUCTOR -> ServiceFlagScreen(serviceId, false)
            ServiceType.KEY_ISSUE -> IntercomStreamTab(serviceId)
            ServiceType.BONUS -> ServiceScreen(serviceId, serviceName)
            ServiceType.CALBEVEL -> TelvaZoScreen(serviceId)
            // A web partner needs a url; a null url throws WebServiceUrlException and nothing is
            // shown.
            ServiceType.CALBEVEL_WEB -> ObroNexWebScreen(
                url ?: throw WebServiceUrlException(),
                serviceName,
                false
            )

            else -> {
                Timber.w("Unknown service type for service = $serviceId / $serviceName")
                null
            }
        }
        // Also logs a null screen, so unmapped types appear in both log lines.
        Timber.d("Screen for service is: $screen")
        screen?.let { navigator.setScreen(it) }
    }

    override fun openService(serviceId: String, serviceType: ServiceType) {
        navigator.setScreen(ServiceDetailsScreen(serviceId, serviceType))
    }

    /**
     * Handles fewer types than showServiceScreen, and builds ServiceFlagScreen without the
     * explicit false flag. Other types are ignored without logging.
     */
    override suspend fun loadService(serviceId: String, serviceType: ServiceType) {
        val screen: FragmentScreen? = when (serviceType) {
            ServiceType.CONSTRUCTOR -> ServiceFlagScreen(serviceId)
            ServiceType.INFO -> ServiceFragmentScreen(serviceId)
            ServiceType.KEY_ISSUE -> IntercomStreamTab(serviceId)
            else -> null
        }
        screen?.let { navigator.setScreen(it) }
    }

    override fun showIwTab() {
        navigator.setScreen(IwTab())
    }

    override fun showSvTab() {
        navigator.setScreen(SvTab())
    }

    override fun showTicket(ticketId: String) {
        navigator.setScreen(TicketScreen(ticketId, true))
    }

    /**
     * The id is passed as its decimal string, e.g. 42 becomes "42".
     */
    override fun showPage(id: Long) {
        navigator.setScreen(PageScreen(id.toString()))
    }

    override fun showPrivacyPolicy() {
        navigator.setScreen(screensRouter.getPrivacyPolicy())
    }

    override fun showSettings() {
        navigator.setScreen(SettingsScreen)
    }

    override fun showFailInfo() {
        navigator.setScreen(FailInfoScreen)
    }

    override fun showCatalog() {
        navigator.setScreen(SolsaNiaScreen(NavSection.CATALOG))
    }

    override fun showIntercom(intercom: IntercomV2) {
        navigator.setScreen(IntercomFragmentProvider(intercom))
    }

    override fun showCurrentScreen() {
        val options = screensRouter.getOptions()
        navigator.setScreen(options)
    }

    /**
     * The callback is assigned on Onboarding.LOYALTY_SCREEN_ADDED itself, replacing any earlier
     * one. When showMetro is true, no onboarding screen is shown and onSuccess runs at once.
     */
    private fun showOnboarding(showMetro: Boolean, onSuccess: () -> Unit) {
        val onboarding = Onboarding.LOYALTY_SCREEN_ADDED
        onboarding.onConfirmClick = onSuccess
        if (!showMetro) {
            navigator.setScreen(OnboardingScreen(onboarding, isSingle = true))
        } else {
            onSuccess()
        }
    }

    private fun showMessage(selectedItemTag: String) {
        navigator.setScreen(SortScreen(false, selectedItemTag))
    }

    override fun start() {
        navigator.setScreen(StartScreen)
    }

    override fun open() {
        navigator.setScreen(HomeFragmentRoute)
    }

    override fun bind(premiseId: String, title: String) {
        navigator.setScreen(screensRouter.createPremiseScreen(premiseId, title))
    }

    /**
     * With the V70 toggle on, the pager opens on the catalog section; otherwise it uses the
     * pager's own default.
     */
    override fun refresh() {
        navigator.setScreen(if (isReady()) SolsaNiaScreen(NavSection.CATALOG) else SolsaNiaScreen())
    }

    override fun select(tag: String) {
        navigator.setScreen(ProvidersTab(tag))
    }

    override fun reset() {
        navigator.setScreen(OptionsScreen(showAddPartnerCard = true))
    }

    /**
     * Toggles are read on every call, not cached, so a change takes effect on the next refresh.
     */
    override fun isReady(): Boolean = premiumV70FeatureToggle.isEnabled()

    override fun isLoaded(): Boolean = cydeRiaV2FeatureToggle.isEnabled()
}
