/*
 * Maps the comfort and premium onboarding V2 feature toggles onto LoyaltyOnboardingToggle, with
 * one property for each.
 */
package app.toggles

import app.featuretoggles.ComfortOnboardingV2FeatureToggle
import app.featuretoggles.PremiumOnboardingV2FeatureToggle
import app.loyaltyonboarding.LoyaltyOnboardingToggle

class LoyaltyOnboardingToggleAdapter(
    private val comfortOnboardingV2Toggle: ComfortOnboardingV2FeatureToggle,
    private val premiumOnboardingV2Toggle: PremiumOnboardingV2FeatureToggle,

    ) : LoyaltyOnboardingToggle {

    /**
     * The property types are inferred from the wrapped toggles' isEnabled, and both getters
     * re-read their toggle on each access.
     */
    override val isPremiumOnboardingV2Enabled get() = premiumOnboardingV2Toggle.isEnabled
    override val isComfortOnboardingV2Enabled get() = comfortOnboardingV2Toggle.isEnabled
}
