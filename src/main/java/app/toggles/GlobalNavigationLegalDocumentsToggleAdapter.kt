/*
 * Joins the global navigation and legal documents feature toggles in one
 * GlobalNavigationLegalDocumentsToggle. The two flags stay separate: each property forwards its
 * own toggle on every read, and no AND or OR is computed here.
 */
package app.toggles

import app.featuretoggles.GlobalNavigationFeatureToggle
import app.featuretoggles.LegalDocumentsFeatureToggle
import app.legaldocuments.navigation.GlobalNavigationLegalDocumentsToggle

class GlobalNavigationLegalDocumentsToggleAdapter(
    private val globalNavigationToggle: GlobalNavigationFeatureToggle,
    private val legalDocumentsToggle: LegalDocumentsFeatureToggle
) : GlobalNavigationLegalDocumentsToggle {

    override val isGlobalNavigationEnabled: Boolean
        get() = globalNavigationToggle.isEnabled

    override val isLegalDocumentsEnabled: Boolean
        get() = legalDocumentsToggle.isEnabled
}
