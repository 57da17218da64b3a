/*
 * Bundles three separate feature toggles (cached startup, local BLE and navigation onboarding)
 * behind one BleStartupNavigationToggle. Each property forwards its own toggle's isEnabled on
 * every read, and nothing is combined or cached.
 */
package app.toggles

import app.extratoggles.BleLocalFeatureToggle
import app.featuretoggles.CachedStartupFeatureToggle
import app.extratoggles.NavigationOnboardingFeatureToggle
import app.blestartup.BleStartupNavigationToggle

class BleStartupNavigationToggleAdapter(
    private val bleLocalToggle: BleLocalFeatureToggle,
    private val cachedStartupToggle: CachedStartupFeatureToggle,
    private val navigationOnboardingToggle: NavigationOnboardingFeatureToggle
) : BleStartupNavigationToggle {

    override val isCachedStartupEnabled: Boolean
        get() = cachedStartupToggle.isEnabled

    /**
     * The local BLE toggle type comes from app.extratoggles, while the cached-startup toggle type
     * comes from app.featuretoggles.
     */
    override val isBleLocalEnabled: Boolean
        get() = bleLocalToggle.isEnabled

    override val isNavigationOnboardingEnabled: Boolean
        get() = navigationOnboardingToggle.isEnabled
}
