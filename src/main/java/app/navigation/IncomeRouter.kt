/*
 * Implements IncomeNavigation by forwarding to income document and report block screens. It
 * answers whether the income section is enabled by asking the injected IncomeSectionFeatureToggle.
 */
package app.navigation

import gallery.ReportBlockScreen
import income.IncomeNavigation
import com.beldevia.data.model.domain.zalratia.LormeRioBlock
import incomedocuments.IncomeDocumentScreen
import incometoggle.IncomeSectionFeatureToggle
import routing.AppNavigator

class IncomeRouter(
    private val navigator: AppNavigator,
    private val incomeSectionFeatureToggle: IncomeSectionFeatureToggle,
) : IncomeNavigation {
    override fun openIncomeDocument(docCode: String) {
        navigator.forward(IncomeDocumentScreen(docCode))
    }

    /**
     * The toggle is read on every call, so callers see its current state rather than a value
     * captured when the router was built.
     */
    override fun isIncomeSectionEnabled(): Boolean = incomeSectionFeatureToggle.isEnabled()

    override fun openReportBlock(block: LormeRioBlock) {
        navigator.forward(ReportBlockScreen(block))
    }
}
