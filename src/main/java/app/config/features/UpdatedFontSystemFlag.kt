/*
 * Feature flag for the updated font system; isEnabled returns whatever the configs provider
 * reports for key.
 */
package app.config.features

import debug.features.ConfigsProvider
import debug.features.Feature

class UpdatedFontSystemFlag(
    private val configsProvider: ConfigsProvider,
) : Feature {
    override val key: String = "uk_updated_font_system"
    override val name: String = "Обновленная система шрифтов"

    fun isEnabled(): Boolean = configsProvider.isEnabled(key)
}
