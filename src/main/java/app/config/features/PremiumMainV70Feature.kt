/*
 * Binds one flag key and display name to the Feature contract, and isEnabled delegates the lookup
 * to the provider uncached.
 */
package app.config.features

import debug.features.ConfigsProvider
import debug.features.Feature

class PremiumMainV70Feature(private val provider: ConfigsProvider) : Feature {
    override val key: String = "fz_premium_main_v70"
    override val name: String = "Премиум. Главная. 2ая итерация для 70 релиза"
    fun isEnabled(): Boolean = provider.isEnabled(key)
}
