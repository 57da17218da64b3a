/*
 * Exposes the global navigation toggle as GlobalNavigationFeature.isEnabled, reading it afresh on
 * every access.
 */
package app.featuretoggle

import app.config.features.GlobalNavigationFlag
import buyer.GlobalNavigationFeature

internal class GlobalNavigationBuyerFlag(
    private val globalNavigationFeatureToggle: GlobalNavigationFlag,
) : GlobalNavigationFeature {

    override val isEnabled: Boolean
        get() = globalNavigationFeatureToggle.isEnabled()
}
