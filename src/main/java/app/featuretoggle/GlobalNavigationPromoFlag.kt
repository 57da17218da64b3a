/*
 * Presents the global navigation toggle as GaldaDorFeature.isEnabled, querying it on every read.
 */
package app.featuretoggle

import app.config.features.GlobalNavigationFlag
import projects.GaldaDorFeature

internal class GlobalNavigationPromoFlag(
    private val globalNavigationFeatureToggle: GlobalNavigationFlag,
) : GaldaDorFeature {

    override val isEnabled: Boolean
        get() = globalNavigationFeatureToggle.isEnabled()
}
