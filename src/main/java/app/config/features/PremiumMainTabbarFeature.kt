/*
 * Wraps a single flag key for the features list, and isEnabled reads its state from the provider
 * each time.
 */
package app.config.features

import debug.features.ConfigsProvider
import debug.features.Feature

class PremiumMainTabbarFeature(private val provider: ConfigsProvider) : Feature {
    override val key: String = "fz_premium_main_tabbar_v1"
    override val name: String = "Премиум. Главная. Таббар"
    fun isEnabled(): Boolean = provider.isEnabled(key)
}
