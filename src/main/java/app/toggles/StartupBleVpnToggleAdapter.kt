/*
 * Bundles five feature toggles (cached startup, local BLE, VPN v2, new deep links and new font)
 * behind StartupBleVpnToggle. Each property forwards one toggle's isEnabled on every read, so the
 * interface reflects the toggles' live values.
 */
package app.toggles

import app.featuretoggles.CachedStartupFeatureToggle
import app.extratoggles.BleLocalFeatureToggle
import app.featuretoggles.NewFontFeatureToggle
import app.featuretoggles.VpnV2FeatureToggle
import app.featuretoggles.NewDeepLinksFeatureToggle
import app.startup.StartupBleVpnToggle

class StartupBleVpnToggleAdapter(
    private val cachedStartupToggle: CachedStartupFeatureToggle,
    private val bleLocalToggle: BleLocalFeatureToggle,
    private val newFontToggle: NewFontFeatureToggle,
    private val vpnV2Toggle: VpnV2FeatureToggle,
    private val newDeepLinksToggle: NewDeepLinksFeatureToggle,
) : StartupBleVpnToggle {

    /**
     * Uses the same two toggle types as BleStartupNavigationToggleAdapter, so both views report
     * the same cached-startup and local BLE state when given the same instances.
     */
    override val isCachedStartupEnabled: Boolean
        get() = cachedStartupToggle.isEnabled

    override val isBleLocalEnabled: Boolean
        get() = bleLocalToggle.isEnabled

    override val isVpnV2Enabled: Boolean
        get() = vpnV2Toggle.isEnabled

    override val isNewDeepLinksEnabled: Boolean
        get() = newDeepLinksToggle.isEnabled

    override val isNewFontEnabled: Boolean
        get() = newFontToggle.isEnabled

}
