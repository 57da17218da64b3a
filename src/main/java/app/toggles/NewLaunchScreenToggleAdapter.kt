package app.toggles

import app.featuretoggles.NewLaunchScreenFeatureToggle
import app.launchscreen.NewLaunchScreenToggle

class NewLaunchScreenToggleAdapter(

    private val toggle: NewLaunchScreenFeatureToggle

) : NewLaunchScreenToggle {

    /**
     * The type is inferred from toggle.isEnabled and must stay compatible with the overridden
     * property.
     */
    override val isEnabled get() = toggle.isEnabled
}
