/*
 * Exposes the unit picker step-2 toggle as SelectionFeature.isEnabled, read afresh on each access.
 */
package app.featuretoggle

import config.UnitPickerStep2Flag
import selection.SelectionFeature

internal class SelectionFlag(
    private val selectionFeatureToggle: UnitPickerStep2Flag
) : SelectionFeature {

    override val isEnabled: Boolean
        get() = selectionFeatureToggle.isEnabled()
}
