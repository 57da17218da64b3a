/*
 * Feature flag for the emergencies and scheduled outages banner; key and name are inferred as
 * String, and isEnabled reads key from the provider.
 */
package app.config.features

import debug.features.ConfigsProvider
import debug.features.Feature

class EmergenciesOutagesBannerFlag(
    private val configsProvider: ConfigsProvider,
) : Feature {
    override val key = "uk_emergencies_and_scheduled_outages"
    override val name = "Аварии и плановые отключения"

    fun isEnabled(): Boolean = configsProvider.isEnabled(key)
}
