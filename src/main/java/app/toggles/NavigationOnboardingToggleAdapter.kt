package app.toggles

import app.extratoggles.NavigationOnboardingFeatureToggle
import app.navigationonboarding.NavigationOnboardingToggle

/**
 * Wraps the toggle from app.extratoggles for NavigationOnboardingToggle and forwards each read
 * unchanged.
 */
class NavigationOnboardingToggleAdapter(
    private val toggle: NavigationOnboardingFeatureToggle
) : NavigationOnboardingToggle {

    override val isEnabled: Boolean
        get() = toggle.isEnabled
}
