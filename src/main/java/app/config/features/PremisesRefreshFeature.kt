/*
 * Exposes one config flag as a debug Feature, and isEnabled asks the provider about its key on
 * every call.
 */
package app.config.features

import debug.features.ConfigsProvider
import debug.features.Feature

class PremisesRefreshFeature(private val provider: ConfigsProvider) : Feature {
    override val key: String = "uk_android_premises_refresh"
    override val name: String = "Обновление списка помещений"
    fun isEnabled(): Boolean = provider.isEnabled(key)
}
