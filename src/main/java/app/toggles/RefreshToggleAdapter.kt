/*
 * Forwards the refresh feature toggle's isEnabled as RefreshToggle, read on every access.
 */
package app.toggles

import app.featuretoggles.RefreshFeatureToggle
import app.refresh.RefreshToggle

class RefreshToggleAdapter(
    private val toggle: RefreshFeatureToggle
) : RefreshToggle {

    override val isEnabled: Boolean
        get() = toggle.isEnabled
}
