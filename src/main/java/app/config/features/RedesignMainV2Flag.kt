/*
 * Feature flag for the main screen redesign V2; isEnabled forwards key to the configs provider.
 */
package app.config.features

import debug.features.ConfigsProvider
import debug.features.Feature

class RedesignMainV2Flag(private val configsProvider: ConfigsProvider) : Feature {

    override val key: String = "uk_redesign_main_v2"
    override val name: String = "Редизайн главной (V2)"

    fun isEnabled(): Boolean = configsProvider.isEnabled(key)
}
