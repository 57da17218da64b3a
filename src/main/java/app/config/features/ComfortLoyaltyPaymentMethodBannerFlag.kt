/*
 * Feature flag for the loyalty banner in the payment method section that also answers payment code
 * through FeatureController.
 */
package app.config.features

import debug.features.ConfigsProvider
import debug.features.Feature

/**
 * Баннер программы лояльности в разделе способа оплаты.
 */
class ComfortLoyaltyPaymentMethodBannerFlag(
    private val configsProvider: ConfigsProvider,
) : Feature, app.payment1.FeatureController {

    override val key: String = "uk_payment_method_comfort_loyalty"
    override val name: String = "Способ оплаты баннер ПЛ"

    fun isEnabled(): Boolean = configsProvider.isEnabled(key)

    /**
     * Payment code sees the same switch, since balanceEnabled just forwards to isEnabled.
     */
    override fun balanceEnabled(): Boolean = isEnabled()
}
