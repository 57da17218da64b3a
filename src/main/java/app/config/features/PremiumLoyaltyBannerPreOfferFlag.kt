/*
 * Feature flag for the premium loyalty pre-offer banner; isEnabled returns the configs provider's
 * answer for key, with no build-flavor check.
 */
package app.config.features

import debug.features.ConfigsProvider
import debug.features.Feature

/**
 * Баннер программы лояльности (премиум).
 */
class PremiumLoyaltyBannerPreOfferFlag(
    private val configsProvider: ConfigsProvider,
) : Feature {

    override val key: String = "uk_premium_loyalty_banner_pre_offer"
    override val name: String = "Баннер программы лояльности (премиум)"

    fun isEnabled(): Boolean = configsProvider.isEnabled(key)
}
