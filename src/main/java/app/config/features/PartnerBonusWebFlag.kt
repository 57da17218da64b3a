/*
 * Feature flag for the partner bonuses web service; isEnabled forwards key to the configs
 * provider.
 */
package app.config.features

import debug.features.ConfigsProvider
import debug.features.Feature

class PartnerBonusWebFlag(private val configsProvider: ConfigsProvider) : Feature {
    override val key: String = "fz_partner_bonus_web"
    override val name: String = "Сервис бонусы от партнеров"

    fun isEnabled(): Boolean = configsProvider.isEnabled(key)
}
