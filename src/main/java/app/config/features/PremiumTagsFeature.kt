/*
 * Wraps a single flag key for the features list, and isEnabled reads its current state from the
 * provider each time.
 */
package app.config.features

import debug.features.ConfigsProvider
import debug.features.Feature

class PremiumTagsFeature(private val provider: ConfigsProvider) : Feature {
    override val key: String = "premium_about_premise_tags"
    override val name: String = "Премиум. О квартире. Теги"
    fun isEnabled(): Boolean = provider.isEnabled(key)
}
