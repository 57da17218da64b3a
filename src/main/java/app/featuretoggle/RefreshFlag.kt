/*
 * Exposes the premises refresh toggle as RefreshFeature.isEnabled; unlike its siblings, this class
 * is public.
 */
package app.featuretoggle

import app.config.features.PremisesRefreshFeature
import premises.RefreshFeature

class RefreshFlag(
    private val refreshFeatureToggle: PremisesRefreshFeature,
) : RefreshFeature {

    override val isEnabled: Boolean
        get() = refreshFeatureToggle.isEnabled()
}
