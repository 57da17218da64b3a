/*
 * Maps the premium and comfort loyalty onboarding toggles onto OnboardingV2Features, one property
 * per toggle. Each property reads its toggle on access, so the two can be switched independently
 * at runtime.
 */
package app.featuretoggle

import app.config.features.ComfortLoyaltyOnboardingFlag
import app.config.features.PremiumLoyaltyOnboardingFlag
import buyer.di2.OnboardingV2Features

internal class OnboardingV2Flags(
    private val loyaltyComfortOnboardingV2FeatureToggle: ComfortLoyaltyOnboardingFlag,
    private val loyaltyPremiumOnboardingV2FeatureToggle: PremiumLoyaltyOnboardingFlag
) : OnboardingV2Features {

    override val isPremiumOnboardingV2Enabled: Boolean
        get() = loyaltyPremiumOnboardingV2FeatureToggle.isEnabled()

    override val isComfortOnboardingV2Enabled: Boolean
        get() = loyaltyComfortOnboardingV2FeatureToggle.isEnabled()
}
