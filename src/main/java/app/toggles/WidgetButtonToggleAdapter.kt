/*
 * Forwards the widget button feature toggle's isEnabled as WidgetButtonToggle, read on every
 * access.
 */
package app.toggles

import app.featuretoggles.WidgetButtonFeatureToggle
import app.widgetbutton.WidgetButtonToggle

class WidgetButtonToggleAdapter(
    private val toggle: WidgetButtonFeatureToggle
) : WidgetButtonToggle {

    override val isEnabled: Boolean
        get() = toggle.isEnabled
}
