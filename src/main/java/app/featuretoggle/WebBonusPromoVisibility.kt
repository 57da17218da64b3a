/*
 * Tells the web bonus promo whether it is hidden, which it is whenever the configs provider
 * reports a non-release build.
 */
package app.featuretoggle

import app.config.features.PartnerBonusWebFlag
import app.config2.ConfigsProvider
import app.webbonuspromo.FeatureToggles

class WebBonusPromoVisibility(
    private val buildConfigsProvider: ConfigsProvider,
    private val webBonusFeatureToggle: PartnerBonusWebFlag
) : FeatureToggles {
    override fun isHidden(): Boolean =
        !buildConfigsProvider.isRelease()
}
