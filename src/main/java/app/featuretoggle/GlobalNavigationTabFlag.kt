/*
 * Presents the global navigation toggle as the tabs module's BooleanFeature, with no caching
 * between reads.
 */
package app.featuretoggle

import app.config.features.GlobalNavigationFlag
import tabs.BooleanFeature

internal class GlobalNavigationTabFlag(
    private val globalNavigationFeatureToggle: GlobalNavigationFlag,
) : BooleanFeature {

    override val isEnabled: Boolean
        get() = globalNavigationFeatureToggle.isEnabled()
}
