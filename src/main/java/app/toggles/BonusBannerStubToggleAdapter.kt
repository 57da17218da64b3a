/*
 * Forwards the bonus banner stub feature toggle's isEnabled as BonusBannerStubToggle, read live on
 * every access.
 */
package app.toggles

import app.featuretoggles.BonusBannerStubFeatureToggle
import app.bonusbanner.BonusBannerStubToggle

class BonusBannerStubToggleAdapter(
    private val toggle: BonusBannerStubFeatureToggle
) : BonusBannerStubToggle {

    override val isEnabled: Boolean
        get() = toggle.isEnabled
}
