package app.navigation2

import app.bundle.FragmentScreen
import app.cities2.CitiesScreen
import app.navigation9.PremiseScreen
import buyer.BuyerTypeScreen
import buyer.GlobalNavigation
import model.Attachment
import app.tabs2.ContentTabFragment
import com.beldevia.data.model.domain.onboardings.Onboarding
import navigation4.RootNavigator
import onboarding.ui.OnboardingScreen
import profile.ProfileScreen

/**
 * Реализация глобальной навигации: онбординг и экраны разделов
 *
 * @property navigator Основной маршрутизатор, управляющий стеком экранов
 */
class GlobalNavigationImpl(
    private val navigator: RootNavigator
) : GlobalNavigation {

    /**
     * Открываем онбординг глобальной навигации
     */
    override fun openOnboarding() {
        // The single-argument form is used, and no onConfirmClick is set, unlike
        // LoyaltyOnboardingNavigator.
        navigator.setScreen(OnboardingScreen(Onboarding.GLOBAL_NAVIGATION_ADDED))
    }

    /**
     * Возвращает экран [PremiseScreen]
     */
    override fun getRootScreen(): FragmentScreen {
        // PremiseScreen, ProfileScreen, ContentTabFragment and CitiesScreen are returned by
        // reference with no constructor call. Only getFavoritesScreen builds a new screen on each
        // call.
        return PremiseScreen.INSTANCE
    }

    /**
     * Возвращает экран профиля
     */
    override fun getProfileScreen(): FragmentScreen {
        return ProfileScreen
    }

    /**
     * Возвращает экран [ContentTabFragment]
     */
    override fun getSupportScreen(): FragmentScreen {
        return ContentTabFragment.INSTANCE
    }

    /**
     * Возвращает экран [CitiesScreen]
     */
    override fun getSettingsScreen(): FragmentScreen {
        return CitiesScreen.INSTANCE
    }

    /**
     * Возвращает экран избранного
     */
    override fun getFavoritesScreen(): FragmentScreen {
        return BuyerTypeScreen(type = Attachment.FAVORITES)
    }
}
