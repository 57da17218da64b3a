/*
 * Feature flag for the loyalty programme pre-offer banner; isEnabled returns the provider's value
 * for key.
 */
package app.config.features

import debug.features.ConfigsProvider
import debug.features.Feature

class LoyaltyBannerPreOfferFlag(
    private val configsProvider: ConfigsProvider,
) : Feature {

    override val key: String = "uk_loyalty_banner_pre_offer"
    override val name: String = "Баннер \"Программа лояльности\""

    fun isEnabled(): Boolean = configsProvider.isEnabled(key)
}
