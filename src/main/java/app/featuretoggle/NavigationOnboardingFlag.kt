/*
 * Presents the navigation onboarding toggle as NavigationOnboardingFeature.isEnabled;
 * BleOnboardingFlags exposes the same toggle type too.
 */
package app.featuretoggle

import config.GlobalNavigationOnboardingFlag
import onboarding.NavigationOnboardingFeature

internal class NavigationOnboardingFlag(
    private val navigationOnboardingFeatureToggle: GlobalNavigationOnboardingFlag
) : NavigationOnboardingFeature {

    override val isEnabled: Boolean
        get() = navigationOnboardingFeatureToggle.isEnabled()
}
