/*
 * Feature flag pairing a display name with a versioned config key; isEnabled delegates the check
 * to configsProvider every call.
 */
package config

import debug.features.ConfigsProvider
import debug.features.Feature

class PremiumMainShareholderFlag(
    private val configsProvider: ConfigsProvider
) : Feature {
    override val name = "Премиум. Главная. Дольщик. 1ая итерация"
    override val key = "fz_premium_main_shareholder_v1"

    fun isEnabled(): Boolean = configsProvider.isEnabled(key)
}
