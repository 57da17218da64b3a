/*
 * Forwards the global navigation feature toggle's isEnabled as GlobalNavigationToggle, re-read on
 * every access.
 */
package app.toggles

import app.featuretoggles.GlobalNavigationFeatureToggle
import app.globalnavigation.GlobalNavigationToggle

class GlobalNavigationToggleAdapter(
    private val toggle: GlobalNavigationFeatureToggle
) : GlobalNavigationToggle {

    override val isEnabled: Boolean
        get() = toggle.isEnabled
}
