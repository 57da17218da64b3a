/*
 * Feature flag for global navigation; isEnabled reports whether the provider has key switched on.
 */
package app.config.features

import debug.features.ConfigsProvider
import debug.features.Feature

class GlobalNavigationFlag(
    private val configsProvider: ConfigsProvider,
) : Feature {
    override val key: String = "fz_global_navigation"
    override val name: String = "Глобальная навигация"

    fun isEnabled(): Boolean = configsProvider.isEnabled(key)
}
