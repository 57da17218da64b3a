/*
 * Feature flag for the add-object button; isEnabled asks the configs provider whether key is
 * switched on.
 */
package app.config.features

import debug.features.ConfigsProvider
import debug.features.Feature

class AddObjectFlag(private val configsProvider: ConfigsProvider) : Feature {

    override val key: String = "android_feature_add_object"
    override val name: String = "Add object button"

    fun isEnabled(): Boolean = configsProvider.isEnabled(key)
}
