/*
 * Exposes the zoom feature toggle through the generic FeatureToggle interface, forwarding
 * isEnabled live.
 */
package app.toggles

import app.featuretoggles.ZoomFeatureToggle
import app.feature.FeatureToggle

class ZoomToggleAdapter(

    private val toggle: ZoomFeatureToggle,

    ) : FeatureToggle {
    override val isEnabled: Boolean
        get() = toggle.isEnabled
}
