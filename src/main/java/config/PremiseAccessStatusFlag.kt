/*
 * Feature with an English display name and a key; isEnabled checks the key through configsProvider
 * on each call.
 */
package config

import debug.features.ConfigsProvider
import debug.features.Feature

class PremiseAccessStatusFlag(
    private val configsProvider: ConfigsProvider
) : Feature  {
    override val name = "Premise access status"
    override val key = "premise_access_status"
    fun isEnabled(): Boolean  {
        return configsProvider.isEnabled(key)
    }
}
