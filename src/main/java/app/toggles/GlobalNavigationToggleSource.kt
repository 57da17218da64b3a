/*
 * Presents the global navigation feature toggle as GlobalNavigationSourceToggle, passing isEnabled
 * straight through on each read.
 */
package app.toggles

import app.featuretoggles.GlobalNavigationFeatureToggle
import app.globalnavigation.source.GlobalNavigationSourceToggle

class GlobalNavigationToggleSource(
    private val toggle: GlobalNavigationFeatureToggle
) : GlobalNavigationSourceToggle {

    override val isEnabled: Boolean
        get() = toggle.isEnabled
}
