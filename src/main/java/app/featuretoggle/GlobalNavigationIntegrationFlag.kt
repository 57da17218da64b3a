/*
 * Exposes the global navigation toggle through app.phone's BooleanFeature, rereading it on each
 * access.
 */
package app.featuretoggle

import app.config.features.GlobalNavigationFlag
import app.phone.BooleanFeature

internal class GlobalNavigationIntegrationFlag(
    private val globalNavigationFeatureToggle: GlobalNavigationFlag
) : BooleanFeature {

    override val isEnabled: Boolean
        get() = globalNavigationFeatureToggle.isEnabled()
}
