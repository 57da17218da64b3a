/*
 * Implements the navigation host's user contract. It picks screens from feature toggles, resolves
 * deep links, reports tab clicks, user and premise to analytics, and reloads the user. Most screen
 * getters return fixed objects or delegate to the screen factory. Only fetchProfile and isLoggedIn
 * read toggles. refresh and sync both reload the user. sync also pushes the user and the selected
 * premise to analytics.
 */
package app.mainnav

import analytics.AnalyticsSender
import analytics.BottomNavAnalytics
import app.account.repository.AccountRepository
import app.bundle.FragmentScreen
import app.config.SolmeTiaManager
import app.config.features.CareBannerFlag
import app.config.features.PremiumMainV2Flag
import app.config.features.PremiumMainTabbarFeature
import app.deeplink.DeepLinkRouter
import app.nav.NavTab
import app.navigation3.UserRepository
import app.navigation6.ScreenFactory
import app.navigation6.VwTab
import app.screens.StateScreen
import app.service.screens.ServiceScreen
import com.beldevia.data.model.domain.User
import com.beldevia.data.model.domain.onboardings.Onboarding
import config.PremiumMainShareholderFlag
import feature.payments.EnabledFragmentEntry
import navigation4.RootNavigator
import onboarding.ui.OnboardingScreen
import com.github.terrakok.cicerone.Screen

class MainRouterImpl(
    private val analyticsSender: AnalyticsSender,
    private val deepLinkManager: DeepLinkRouter,
    private val analytics: BottomNavAnalytics,
    private val userRepository: data.user.UserRepository,
    private val premiseRepository: AccountRepository,
    private val solmeTiaProvider: SolmeTiaManager,
    private val screensRouter: ScreenFactory,
    private val cydeRiaFeatureToggle: PremiumMainShareholderFlag,
    private val premiumTabBarFeatureToggle: PremiumMainTabbarFeature,
    private val premiumToggle: PremiumMainShareholderFlag,
    private val cydeRiaV2FeatureToggle: PremiumMainV2Flag,
    private val careBannerFeatureToggle: CareBannerFlag,
    private val navigator: RootNavigator,
) : UserRepository {

    override fun logout() {
        navigator.setScreen(OnboardingScreen(Onboarding.GLOBAL_NAVIGATION_ADDED))
    }

    override fun fetchProfile(useTabletNav: Boolean, flag: Boolean): FragmentScreen {
        // The premium branch needs useTabletNav, the first toggle, and either flag or the V2
        // toggle. Example: useTabletNav true, toggle on, flag false, V2 off gives false, so an
        // EnabledFragmentEntry is returned.
        val isPremiumToggleEnabled = useTabletNav && cydeRiaFeatureToggle.isEnabled() && (flag || cydeRiaV2FeatureToggle.isEnabled())
        // The build flavor is fixed at compile time
        val isTabletOrCareBanner = "productionGoogle".contains("tablet", ignoreCase = true) || careBannerFeatureToggle.isEnabled()
        // "productionGoogle" does not contain "tablet", so the result depends only on the care
        // banner toggle. The entry gets the negation, which is true when the banner toggle is off.
        return if (isPremiumToggleEnabled) ServiceScreen.INSTANCE else EnabledFragmentEntry(
            !isTabletOrCareBanner
        )
    }

    override fun search(deepLink: String): Array<Screen> = deepLinkManager.toScreens(deepLink)

    /**
     * The user is fetched first. If that fetch throws, keyless access is not started. Resumes with
     * the fetched user's id.
     */
    override suspend fun refresh(): String {
        val user = userRepository.refreshUser()
        solmeTiaProvider.startIfPermitted()
        return user.id
    }

    override fun setListener(page: NavTab) {
        when (page) {
            NavTab.MAIN -> analytics.trackMainClick()
            NavTab.SERVICE -> analytics.trackServicesClick()
            NavTab.REQUESTS -> analytics.trackRequestsClick()
            NavTab.PAYMENT -> analytics.trackPaymentsClick()
            NavTab.PROFILE -> analytics.trackProfileClick()
        }
    }

    override fun observeUser(): FragmentScreen = screensRouter.createOnlineFlag()

    override fun observeState(): FragmentScreen = StateScreen

    override fun setUser(user: User) = analyticsSender.updateUser(user)

    override fun observeAuth(): FragmentScreen = VwTab()

    override fun observeOrders(): FragmentScreen = screensRouter.createDefaultState()

    /**
     * Both premium toggles must be on. If either is off, the result is false.
     */
    override fun isLoggedIn(): Boolean {
        return premiumToggle.isEnabled() && premiumTabBarFeatureToggle.isEnabled()
    }

    override suspend fun sync() {
        val user = userRepository.refreshUser()
        analyticsSender.updateUser(user)
        // The premise is sent only when one is selected. A null skips the update.
        premiseRepository.getSelectedProperty()?.let(analyticsSender::updatePremise)
    }
}
