/*
 * Turns ServiceScreenApi calls into navigation by passing screens to RootNavigator.setScreen, or
 * to goBack for back. Some screens come from ScreenFactory, and the rest are built here from ids,
 * tags and service types. Two feature toggles answer isReady and isLoaded, and refresh uses
 * isReady to pick the catalog's section. Several methods only log through Timber and leave the
 * navigator as it was.
 */
package app.navigation4

import timber.log.Timber

import obronex.ObroNexWebScreen
import app.bundle.FragmentScreen
import telvazo.TelvaZoScreen
import app.config.features.PremiumMainV2Flag
import app.config.features.PremiumMainV70Feature
import app.fragments3.HomeFragmentRoute
import app.locks.ProvidersTab
import app.nav2.NavSection
import app.navigation6.FlagScreen
import app.navigation6.FvTab
import app.navigation6.ScreenFactory
import app.navigation6.ServiceFlagScreen
import app.navigation6.ServiceFragmentScreen
import app.navigation6.ServiceScreen
import app.zenrevio.MeterVerificationTab
import app.properties.OptionsScreen
import payment3.HomeScreen as FailInfoScreen
import app.service.screens.ServiceScreenApi
import servicedetails.ServiceDetailsScreen
import serverdown.SettingsScreen
import app.velveno.SortScreen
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

/**
 * Holds no state of its own beyond the injected navigator, screen factory and toggles.
 */
class ServiceNavigatorImpl(
    private val navigator: RootNavigator,
    private val screensRouter: ScreenFactory,
    private val premiumV70FeatureToggle: PremiumMainV70Feature,
    private val cydeRiaV2FeatureToggle: PremiumMainV2Flag
) : ServiceScreenApi {

    override fun setBanner(showMetro: Boolean, tag: String) {
        // The sort screen for the tag opens now when showMetro is true, or after the onboarding is
        // confirmed when it is false.
        showOnboarding(showMetro) { showMessage(tag) }
    }

    override fun dismiss() {
        navigator.setScreen(FlagScreen())
    }

    override fun showServiceScreen(serviceId: String, serviceType: ServiceType, serviceName: String, url: String?) {
        // Each known service type maps to its own screen; for example BONUS opens ServiceScreen
        // with both id and name, while INFO uses only the id.
        val screen: FragmentScreen? = when (serviceType) {
            ServiceType.ACCEPTANCE -> FvTab()
            ServiceType.INFO -> ServiceFragmentScreen(serviceId)
            ServiceType.CONSTRUCTOR -> ServiceFlagScreen(serviceId, false)
            ServiceType.KEY_ISSUE -> IntercomStreamTab(serviceId)
            ServiceType.BONUS -> ServiceScreen(serviceId, serviceName)
            ServiceType.CALBEVEL -> TelvaZoScreen(serviceId)
            // A null url throws WebServiceUrlException before any navigation happens.
            ServiceType.CALBEVEL_WEB -> ObroNexWebScreen(
                url ?: throw WebServiceUrlException(),
                serviceName,
                false
            )

            else -> {
                // Unknown types give a null screen, which is logged and then skipped, so the
                // current screen stays.
                Timber.w("Unknown service type for service = $serviceId / $serviceName")
                null
            }
        }
        Timber.d("Screen for service is: $screen")
        // The navigator is called only when a screen was chosen.
        screen?.let { navigator.setScreen(it) }
    }

    override fun openService(serviceId: String, serviceType: ServiceType) {
        navigator.setScreen(ServiceDetailsScreen(serviceId, serviceType))
    }

    override suspend fun loadService(serviceId: String, serviceType: ServiceType) {
        // Covers fewer types than showServiceScreen, and any other type leaves navigation
        // unchanged; CONSTRUCTOR uses ServiceFlagScreen's default second argument here instead of
        // false.
        val screen: FragmentScreen? = when (serviceType) {
            ServiceType.CONSTRUCTOR -> ServiceFlagScreen(serviceId)
            ServiceType.INFO -> ServiceFragmentScreen(serviceId)
            ServiceType.KEY_ISSUE -> IntercomStreamTab(serviceId)
            else -> null
        }
        screen?.let { navigator.setScreen(it) }
    }

    // The screen IwTab is in no file and the tree doesn't tell its target.
    fun showIwTab() {
        Timber.w("IwTab is not in the build")
    }

    // The meters verification page (what the notifications open for MetersVerification).
    fun showSvTab() {
        navigator.setScreen(MeterVerificationTab())
    }

    override fun setTitle(ticketId: String) {
        navigator.setScreen(TicketScreen(ticketId, true))
    }

    override fun delay(id: Long) {
        // The id becomes its decimal text, so 42L opens PageScreen("42").
        navigator.setScreen(PageScreen(id.toString()))
    }

    fun showPrivacyPolicy() {
        navigator.setScreen(screensRouter.privacyPolicy)
    }

    fun showSettings() {
        navigator.setScreen(SettingsScreen)
    }

    // The fallback the premium sections open while their service has not loaded.
    override fun showDefault() {
        // FailInfoScreen is payment3.HomeScreen under an import alias.
        navigator.setScreen(FailInfoScreen.instance)
    }

    override fun openBuyerCatalog() {
        navigator.setScreen(SolsaNiaScreen(NavSection.CATALOG))
    }

    override fun openCameras() {
        navigator.setScreen(screensRouter.confirmScreen())
    }

    override fun showIntercom(intercom: IntercomV2) {
        navigator.setScreen(IntercomFragmentProvider(intercom))
    }

    fun showCurrentScreen() {
        val options = screensRouter.options
        navigator.setScreen(options)
    }

    private fun showOnboarding(showMetro: Boolean, onSuccess: () -> Unit) {
        val onboarding = Onboarding.LOYALTY_SCREEN_ADDED
        // The callback is attached before the screen opens, so confirming the onboarding runs
        // onSuccess.
        onboarding.onConfirmClick = onSuccess
        // showMetro false shows the onboarding with a skip option, and true bypasses it and runs
        // onSuccess at once.
        if (!showMetro) {
            navigator.setScreen(OnboardingScreen(onboarding, showSkip = true))
        } else {
            onSuccess()
        }
    }

    private fun showMessage(selectedItemTag: String) {
        navigator.setScreen(SortScreen(false, selectedItemTag))
    }

    // StartScreen (app.start) is in no file and the tree doesn't tell its target.
    override fun start() {
        Timber.w("StartScreen is not in the build")
    }

    override fun open() {
        navigator.setScreen(HomeFragmentRoute.INSTANCE)
    }

    override fun bind(premiseId: String, title: String) {
        navigator.setScreen(screensRouter.createPremiseScreen(premiseId, title))
    }

    override fun refresh() {
        // With the v70 toggle on the catalog opens at its CATALOG section, otherwise with
        // SolsaNiaScreen's default.
        navigator.setScreen(if (isReady()) SolsaNiaScreen(NavSection.CATALOG) else SolsaNiaScreen())
    }

    override fun select(tag: String) {
        navigator.setScreen(ProvidersTab(tag))
    }

    override fun reset() {
        navigator.setScreen(OptionsScreen(showHeader = true))
    }

    /**
     * isReady follows the V70 toggle, and isLoaded follows the V2 flag.
     */
    override fun isReady(): Boolean = premiumV70FeatureToggle.isEnabled()

    override fun isLoaded(): Boolean = cydeRiaV2FeatureToggle.isEnabled()

    // The premium sections' back (their header, a failed refresh).
    override fun onBack() {
        navigator.goBack()
    }

    // No built file calls these (the excluded sections name them otherwise); what they open is untold.
    override fun close() = Timber.w("close: no screen")

    /**
     * Like close, these only log a warning and open nothing.
     */
    override fun retry() = Timber.w("retry: no screen")

    override fun clear() = Timber.w("clear: no screen")

    override fun showLoading() = Timber.w("showLoading: no screen")

    override fun hideLoading() = Timber.w("hideLoading: no screen")

    override fun showError() = Timber.w("showError: no screen")
}
