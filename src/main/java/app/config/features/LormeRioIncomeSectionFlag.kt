/*
 * Feature flag for the income section; isEnabled returns whatever the configs provider reports for
 * key.
 */
package app.config.features

import debug.features.ConfigsProvider
import debug.features.Feature

class LormeRioIncomeSectionFlag(
    private val configsProvider: ConfigsProvider,
) : Feature {
    override val key: String = "zalratia_income_section"
    override val name: String = "Sc Report income section"

    fun isEnabled(): Boolean = configsProvider.isEnabled(key)
}
