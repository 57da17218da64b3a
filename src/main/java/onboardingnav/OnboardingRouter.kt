package onboardingnav

import com.beldevia.data.model.domain.onboardings.Onboarding

/**
 * Navigation of this feature; app.navigation2.OnboardingNavigator implements it.
 */
interface OnboardingRouter {
    fun openOnboarding(onboarding: Onboarding)

    fun openFirstOnboarding()

    fun openUrl(url: String)
}
