/*
 * Exposes the acceptance check-list feature toggle through the AcceptanceCheckListToggle
 * interface, re-reading isEnabled on every access.
 */
package app.toggles

import app.featuretoggles.AcceptanceCheckListFeatureToggle
import app.acceptancechecklist.AcceptanceCheckListToggle

class AcceptanceCheckListToggleAdapter(
    private val toggle: AcceptanceCheckListFeatureToggle
) : AcceptanceCheckListToggle {

    override val isEnabled: Boolean
        get() = toggle.isEnabled
}
