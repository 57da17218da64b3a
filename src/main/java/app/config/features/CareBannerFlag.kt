/*
 * Feature flag for the 20-years-of-care banner that combines a build-flavor check with the config
 * value for key.
 */
package app.config.features

import app.BuildConfig
import debug.features.ConfigsProvider
import debug.features.Feature

class CareBannerFlag(
    private val configsProvider: ConfigsProvider,
) : Feature {
    // Недоступно на tablet-версии приложения
    private val isTablet: Boolean
        get() = BuildConfig.FLAVOR.contains("tablet", ignoreCase = true)

    override val key: String = "uk_care_20_years_banner"
    override val name: String = "УК. Баннер \"20 лет заботы\""

    /**
     * Short-circuits, so on a tablet flavor the provider is never queried.
     */
    fun isEnabled(): Boolean = !isTablet && configsProvider.isEnabled(key)
}
