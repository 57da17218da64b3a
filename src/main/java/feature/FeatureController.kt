package feature

import debug.features.ConfigsProvider
import debug.features.Feature

/**
 * The remote switch of the sign-up address page: when on, the building is chosen on its own
 * screen (the street and building are handed to it) instead of from the plain list. The key is
 * named after that job; the tree does not name it.
 */
class FeatureController(private val configsProvider: ConfigsProvider) : Feature {

    override val key: String = "android_feature_registration_building_selection"
    override val name: String = "Registration building selection"

    fun isEnabled(): Boolean = configsProvider.isEnabled(key)
}
