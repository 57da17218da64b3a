/*
 * Maps the cached startup, local BLE keys and updated font toggles onto StartupFeatures, reading
 * each one on every access. BleOnboardingFlags also reads the first two toggle types, so both
 * interfaces report the same values.
 */
package app.featuretoggle

import app.config.features.CachedStartupFlag
import app.config.features.UpdatedFontSystemFlag
import config.BleKeysLocalStorageFlag
import startup.StartupFeatures

internal class StartupFlags(
    private val cachedStartupFeatureToggle: CachedStartupFlag,
    private val bleLocalFeatureToggle: BleKeysLocalStorageFlag,
    private val newFontFeatureToggle: UpdatedFontSystemFlag,
) : StartupFeatures {

    override val isCachedStartupEnabled: Boolean
        get() = cachedStartupFeatureToggle.isEnabled()

    override val isBleLocalEnabled: Boolean
        get() = bleLocalFeatureToggle.isEnabled()

    override val isNewFontEnabled: Boolean
        get() = newFontFeatureToggle.isEnabled()
}
