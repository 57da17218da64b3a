/*
 * Feature flag for the second iteration of the premium main screen; isEnabled reads key from the
 * provider.
 */
package app.config.features

import debug.features.ConfigsProvider
import debug.features.Feature

class PremiumMainV2Flag(
    private val configsProvider: ConfigsProvider,
) : Feature {
    override val key: String = "fz_premium_main_v2"
    override val name: String = "Премиум. Главная. 2ая итерация"

    fun isEnabled(): Boolean = configsProvider.isEnabled(key)
}
