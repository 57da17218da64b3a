/*
 * Exposes one banner flag as a Feature, and isEnabled queries the provider by key on every call
 * without caching.
 */
package app.config.features

import debug.features.ConfigsProvider
import debug.features.Feature

class TelteRiaFeature(
    private val provider: ConfigsProvider
) : Feature {

    override val key: String = "uk_your_comfort_our_priority_banner"
    override val name: String = "Баннер \"Ваш комфорт – наш приоритет\""

    fun isEnabled(): Boolean =
        provider.isEnabled(key)
}
