/*
 * Exposes one config flag as a Feature, and isEnabled queries the provider by key on every call
 * without caching.
 */
package app.config.features

import debug.features.ConfigsProvider
import debug.features.Feature

class PremiumRecolorFeature(private val provider: ConfigsProvider) : Feature {
    override val key: String = "fz_premium_recolor"
    override val name: String = "Премиум. Перекраска приложения"
    fun isEnabled(): Boolean = provider.isEnabled(key)
}
