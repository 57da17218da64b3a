/*
 * Forwards the loyalty pay-way banner feature toggle's isEnabled as LoyaltyPayWayBannerToggle,
 * re-read on every access.
 */
package app.toggles

import app.featuretoggles.LoyaltyPayWayBannerFeatureToggle
import app.paywaybanner.LoyaltyPayWayBannerToggle

class LoyaltyPayWayBannerToggleAdapter(
    private val toggle: LoyaltyPayWayBannerFeatureToggle
) : LoyaltyPayWayBannerToggle {

    override val isEnabled: Boolean
        get() = toggle.isEnabled
}
