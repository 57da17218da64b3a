/*
 * Exposes the loyalty payment-method banner toggle as loyalty's BooleanFeature.isEnabled, which
 * reads the toggle each time it is accessed.
 */
package app.featuretoggle

import app.config.features.ComfortLoyaltyPaymentMethodBannerFlag
import loyalty.BooleanFeature

internal class LoyaltyPayWayBannerFlag(
    private val loyaltyPayWayBannerFeatureToggle: ComfortLoyaltyPaymentMethodBannerFlag,
) : BooleanFeature {

    override val isEnabled: Boolean
        get() = loyaltyPayWayBannerFeatureToggle.isEnabled()
}
