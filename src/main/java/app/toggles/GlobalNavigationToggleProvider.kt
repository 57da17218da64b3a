/*
 * Presents the global navigation feature toggle as GlobalNavigationProviderToggle, so isEnabled
 * always equals the wrapped toggle's current value.
 */
package app.toggles

import app.featuretoggles.GlobalNavigationFeatureToggle
import app.globalnavigation.provider.GlobalNavigationProviderToggle

class GlobalNavigationToggleProvider(
    private val toggle: GlobalNavigationFeatureToggle
) : GlobalNavigationProviderToggle {

    override val isEnabled: Boolean
        get() = toggle.isEnabled
}
