/*
 * Adapts three feature toggles to the BleOnboardingFeatures interface. Each property reads its
 * toggle's isEnabled() on every access, so nothing is cached here and the values can change
 * between reads.
 */
package app.featuretoggle

import app.config.features.CachedStartupFlag
import ble.BleOnboardingFeatures
import config.BleKeysLocalStorageFlag
import config.GlobalNavigationOnboardingFlag

internal class BleOnboardingFlags(
    private val bleLocalFeatureToggle: BleKeysLocalStorageFlag,
    private val cachedStartupFeatureToggle: CachedStartupFlag,
    private val navigationOnboardingFeatureToggle: GlobalNavigationOnboardingFlag,
) : BleOnboardingFeatures {

    override val isCachedStartupEnabled: Boolean
        get() = cachedStartupFeatureToggle.isEnabled()

    override val isBleLocalEnabled: Boolean
        get() = bleLocalFeatureToggle.isEnabled()

    override val isNavigationOnboardingEnabled: Boolean
        get() = navigationOnboardingFeatureToggle.isEnabled()
}
