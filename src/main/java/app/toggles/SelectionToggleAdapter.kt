/*
 * Forwards the selection feature toggle from app.extratoggles as SelectionToggle, read live on
 * each access.
 */
package app.toggles

import app.extratoggles.SelectionFeatureToggle
import app.selection.SelectionToggle

class SelectionToggleAdapter(
    private val toggle: SelectionFeatureToggle
) : SelectionToggle {

    override val isEnabled: Boolean
        get() = toggle.isEnabled
}
