/*
 * Implements ScreenController by turning each callback into one RootNavigator call, mostly
 * setScreen with a newly built screen. The three Boolean queries only report feature flags, and
 * awaitReady suspends on the paged source. The class keeps no state of its own beyond the injected
 * collaborators, so the order of calls only matters to the navigator.
 */
package app.navigation5

import app.chat.api.PhoneFlowScreen
import docs.ui.screens.ScreenController
import docs.ui.screens.ScreenFactory
import app.navigation6.ScreenFactory as ScreensRouter
import app.nav2.NavSection
import app.config.features.AddObjectFlag
import app.config.features.PremiumMainV70Feature
import config.PremiseAccessStatusFlag
import app.velveno.SortScreen
import navigation4.RootNavigator
import pagination.PagedSource
import app.logging.CredentialsScreen
import onboarding.ui.OnboardingScreen
import app.locks.ProvidersTab
import options.CurrentScreen
import app.finish.FinishScreen
import com.beldevia.data.model.domain.onboardings.Onboarding
import buyer.SolsaNiaScreen
import app.zenrevio.NotificationsRequest

class MainNavigator(
    private val navigator: RootNavigator,
    private val screensRouter: ScreensRouter,
    private val addObjectFeatureToggle: AddObjectFlag,
    private val premiseAccessFeatureToggle: PremiseAccessStatusFlag,
    private val pushTokenFetcher: PagedSource,
    private val premiumV70FeatureToggle: PremiumMainV70Feature
) : ScreenController {

    /**
     * Suspends until loadMore returns, so callers waiting for readiness wait exactly that long,
     * and any exception it throws reaches them.
     */
    override suspend fun awaitReady() {
        pushTokenFetcher.loadMore()
    }

    override fun isActive(): Boolean {
        return premiumV70FeatureToggle.isEnabled()
    }

    override fun start() {
        navigator.setScreen(SolsaNiaScreen())
    }

    /**
     * Clears navigation instead of pushing a screen, unlike start, pause and resume.
     */
    override fun stop() {
        navigator.resetNavigation()
    }

    override fun pause() {
        navigator.setScreen(NotificationsRequest(true))
    }

    override fun resume() {
        // Opens the same screen type as start, but pinned to the catalog section.
        navigator.setScreen(SolsaNiaScreen(NavSection.CATALOG))
    }

    override fun openUrl(tag: String) {
        navigator.setScreen(ProvidersTab(tag))
    }

    override fun refresh() {
        navigator.setScreen(ScreenFactory.instance)
    }

    override fun selectItem(phone: String) {
        navigator.setScreen(PhoneFlowScreen(phone, true))
    }

    /**
     * Reports only the add-object flag and reads no navigation state.
     */
    override fun isLoading(): Boolean {
        return addObjectFeatureToggle.isEnabled()
    }

    override fun reset() {
        navigator.setScreen(CurrentScreen)
    }

    /**
     * Both ids go to CredentialsScreen in the order they arrive: property first, then account.
     */
    override fun openProperty(propertyId: String, accountId: String) {
        navigator.setScreen(CredentialsScreen(propertyId, accountId))
    }

    override fun isVisible(): Boolean {
        return premiseAccessFeatureToggle.isEnabled()
    }

    /**
     * Uses replaceScreen rather than setScreen, with a fallback the router builds on each call.
     */
    override fun close() {
        navigator.replaceScreen(screensRouter.createFallbackScreen())
    }

    override fun finish() {
        navigator.setScreen(FinishScreen())
    }

    override fun showMessage(tag: String) {
        // Built before the onboarding screen so that the confirm callback can capture it; the sort
        // screen appears only when confirm is clicked, not when this method runs.
        val sortScreen = SortScreen(false, tag)
        val onboarding = Onboarding.LOYALTY_SCREEN_ADDED
        onboarding.onConfirmClick = {
            navigator.setScreen(sortScreen)
        }
        navigator.setScreen(
            OnboardingScreen(
                onboarding = onboarding,
                showSkip = true
            )
        )
    }

}
