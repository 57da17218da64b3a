/*
 * Exposes the same zoom feature toggle type as ZoomProviderToggle, forwarding isEnabled on each
 * read.
 */
package app.toggles

import app.featuretoggles.ZoomFeatureToggle
import app.zoom.provider.ZoomProviderToggle

class ZoomToggleProvider(

    private val toggle: ZoomFeatureToggle

) : ZoomProviderToggle {
    override val isEnabled: Boolean

        get() = toggle.isEnabled

}
