/*
 * Exposes one toggle as FeaturesController.isEnabled, rereading it on every access instead of
 * storing the value.
 */
package app.featuretoggle

import app.config.features.PremiumLoyaltyBannerPreOfferFlag
import bonusbanner.FeaturesController

internal class BonusBannerFlag(
    private val bonusBannerStubFeatureToggle: PremiumLoyaltyBannerPreOfferFlag
) : FeaturesController {

    override val isEnabled: Boolean
        get() = bonusBannerStubFeatureToggle.isEnabled()
}
