/*
 * Feature flag for the premium loyalty onboarding V2; isEnabled returns the provider's value for
 * key.
 */
package app.config.features

import debug.features.ConfigsProvider
import debug.features.Feature

class PremiumLoyaltyOnboardingFlag(
    private val configsProvider: ConfigsProvider,
) : Feature {
    override val key: String = "uk_premium_loyalty_onboarding_v2"
    override val name: String = "Онбординг ПЛ V2 (премиум)"

    fun isEnabled(): Boolean = configsProvider.isEnabled(key)
}
