/*
 * Binds one flag key and display name to the Feature contract, and isEnabled delegates the lookup
 * to the provider uncached.
 */
package app.config.features

import debug.features.ConfigsProvider
import debug.features.Feature

class ResidentToggleFeature(private val provider: ConfigsProvider) : Feature {
    override val key: String = "uk_checkbox_resident_toggle"
    override val name: String = "УК. NPS опрос. Переключение состояния чекбокса"
    fun isEnabled(): Boolean = provider.isEnabled(key)
}
