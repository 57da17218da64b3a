package app.navigation2

import app.payment3.LoyaltyOnboardingRouter
import app.velveno.SortScreen
import com.beldevia.data.model.domain.onboardings.Onboarding
import navigation4.RootNavigator
import onboarding.ui.OnboardingScreen

/**
 * Навигация к онбордингу программы лояльности
 */
class LoyaltyOnboardingNavigator(private val navigator: RootNavigator) : LoyaltyOnboardingRouter {
    /**
     * Открывает онбординг программы лояльности; по подтверждению открывается следующий экран
     *
     * @param tag Тег, передаваемый экрану после подтверждения
     */
    override fun openLoyaltyOnboarding(tag: String) {
        // The callback is stored on Onboarding.LOYALTY_SCREEN_ADDED, not passed to the screen, so
        // it must be set before the screen opens. Each call replaces it, so the latest tag wins.
        Onboarding.LOYALTY_SCREEN_ADDED.onConfirmClick = { navigateLoyaltyConfirm(tag) }
        navigator.setScreen(OnboardingScreen(Onboarding.LOYALTY_SCREEN_ADDED, true))
    }

    /**
     * Переход после подтверждения онбординга
     * @param tag Тег
     */
    private fun navigateLoyaltyConfirm(tag: String) {
        navigator.setScreen(SortScreen(false, tag, true))
    }
}
