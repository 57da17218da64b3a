/*
 * Forwards the legal documents feature toggle's isEnabled as LegalDocumentsToggle, read live
 * rather than stored.
 */
package app.toggles

import app.featuretoggles.LegalDocumentsFeatureToggle
import app.legaldocuments.LegalDocumentsToggle

class LegalDocumentsToggleAdapter(
    private val toggle: LegalDocumentsFeatureToggle
) : LegalDocumentsToggle {

    override val isEnabled: Boolean
        get() = toggle.isEnabled

}
