/*
 * Feature flag for muting the intercom with the volume-down key; isEnabled forwards key to the
 * provider.
 */
package app.config.features

import debug.features.ConfigsProvider
import debug.features.Feature

class IntercomMuteVolumeMinusFlag(private val configsProvider: ConfigsProvider) : Feature {
    override val key: String = "intercom_mute_volume_minus"
    override val name: String = "Mute intercom using VOL-"

    fun isEnabled(): Boolean = configsProvider.isEnabled(key)
}
