/*
 * Supplies the tab screens and the global-navigation onboarding. Most tabs return a shared screen
 * object, while favoritesTab builds a TabScreen for HomeTab.FAVORITES. The onboarding method
 * pushes OnboardingScreen with GLOBAL_NAVIGATION_ADDED through navigateTo.
 */
package app.navigation

import settings.SettingsScreen
import globalnav.GlobalNavigationScreen
import main.MainScreen
import placeholder.PlaceholderScreen
import tabs.TabRouter
import tabs.TabScreen
import onboarding.OnboardingScreen
import app.ui.tabs.HomeTab
import com.beldevia.data.model.domain.onboardings.Onboarding
import navigator.AppNavigator
import screen.FragmentScreen

class TabRouterImpl(
    private val navigator: AppNavigator
): TabRouter {

    override fun openGlobalNavigationOnboarding() =
        navigator.navigateTo(
            screen = OnboardingScreen(
                onboarding = Onboarding.GLOBAL_NAVIGATION_ADDED
            )
        )

    override val globalNavigationTab: FragmentScreen
        get() = GlobalNavigationScreen
    override val placeholderTab: FragmentScreen
        get() = PlaceholderScreen
    override val settingsTab: FragmentScreen
        get() = SettingsScreen
    override val mainTab: FragmentScreen
        get() = MainScreen
    /**
     * The getter runs on every read, so each access builds a new TabScreen instead of reusing one.
     */
    override val favoritesTab: FragmentScreen
        get() = TabScreen(HomeTab.FAVORITES)
}
