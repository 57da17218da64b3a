/*
 * Declares a Feature with a name and key, and reports whether it is on by querying ConfigsProvider
 * with that key.
 */
package config

import debug.features.ConfigsProvider
import debug.features.Feature

class GlobalNavigationOnboardingFlag(
    private val configProvider: ConfigsProvider
) : Feature {

    override val name = "Онбординг глобальной навигации"
    override val key = "fz_global_navigation_onboarding"

    fun isEnabled() = configProvider.isEnabled(key)
}
