/*
 * Feature flag for catalog and premium catalog push notifications; isEnabled is false on any
 * flavor whose name contains tablet in any letter case, and otherwise returns the provider value
 * for key.
 */
package app.config.features

import app.BuildConfig
import debug.features.ConfigsProvider
import debug.features.Feature

class CatalogPushNotificationsFlag(private val configProvider: ConfigsProvider) : Feature {
    // Недоступно на tablet-версии приложения
    private val isTablet: Boolean
        get() = BuildConfig.FLAVOR.contains("tablet", ignoreCase = true)
    override val key: String = "fz_catalog_and_catalog_premise_push_notifications"
    override val name: String = "Push-уведомления каталога и премиум каталога"
    fun isEnabled(): Boolean = !isTablet && configProvider.isEnabled(key)
}
