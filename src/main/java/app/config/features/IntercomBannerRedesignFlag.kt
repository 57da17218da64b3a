/*
 * Feature flag for the intercom banner redesign V2; isEnabled returns the provider's value for
 * key.
 */
package app.config.features

import debug.features.ConfigsProvider
import debug.features.Feature

class IntercomBannerRedesignFlag(
    private val configsProvider: ConfigsProvider,
) : Feature {
    override val key: String = "uk_intercom_banner_redesign_v2"
    override val name: String = "УК. Редизайн домофоны"

    fun isEnabled(): Boolean = configsProvider.isEnabled(key)
}
