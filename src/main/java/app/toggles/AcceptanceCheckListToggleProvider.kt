/*
 * Exposes the same acceptance check-list feature toggle type as AcceptanceCheckListProviderToggle,
 * forwarding isEnabled on each read without caching it.
 */
package app.toggles

import app.featuretoggles.AcceptanceCheckListFeatureToggle
import app.acceptancechecklist.provider.AcceptanceCheckListProviderToggle

class AcceptanceCheckListToggleProvider(
    private val toggle: AcceptanceCheckListFeatureToggle
) : AcceptanceCheckListProviderToggle {

    override val isEnabled: Boolean
        get() = toggle.isEnabled
}
