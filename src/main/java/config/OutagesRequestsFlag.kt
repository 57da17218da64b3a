/*
 * Feature flag whose isEnabled result comes straight from configsProvider.isEnabled for its key,
 * read on every call.
 */
package config

import debug.features.ConfigsProvider
import debug.features.Feature

class OutagesRequestsFlag(
    private val configsProvider: ConfigsProvider
): Feature {
    override val name = "УК. Заявки об отключениях"
    override val key = "uk_requests_for_outages"

    fun isEnabled(): Boolean = configsProvider.isEnabled(key)
}
