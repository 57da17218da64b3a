/*
 * Feature flag for cached app startup; isEnabled looks up key in the injected configs provider and
 * returns its answer.
 */
package app.config.features

import debug.features.ConfigsProvider
import debug.features.Feature

class CachedStartupFlag(
    private val configsProvider: ConfigsProvider,
) : Feature {
    override val key: String = "app_cached_startup"
    override val name: String = "Кешированный запуск приложения"

    fun isEnabled(): Boolean = configsProvider.isEnabled(key)
}
