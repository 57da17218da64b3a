/*
 * Feature flag for intercom SIP hold, forced off on tablet builds and otherwise read from the
 * configs provider.
 */
package app.config.features

import app.BuildConfig
import debug.features.ConfigsProvider
import debug.features.Feature

class IntercomSipHoldFlag(private val configsProvider: ConfigsProvider) : Feature {
    private val isTablet: Boolean
        get() = BuildConfig.FLAVOR.contains("tablet", ignoreCase = true)

    override val key: String = "intercom_sip_hold"
    override val name: String = "Enable intercom SIP connection"

    /**
     * A flavor containing tablet in any case returns false without querying the provider.
     */
    fun isEnabled(): Boolean = if (isTablet) false else configsProvider.isEnabled(key)
}
