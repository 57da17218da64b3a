/*
 * Serves ConfigStore by opening document and report-block screens through the navigator. It also
 * answers whether the income section is enabled, using the injected feature flag.
 */
package app.navigation2

import lormerio.ConfigStore
import app.config.features.LormeRioIncomeSectionFlag
import navigation6.DocumentScreen
import com.beldevia.data.model.domain.zalratia.LormeRioBlock
import navigation4.RootNavigator
import screen.report.LormeRioBlockScreen

class LormeRioRouter(
    private val navigator: RootNavigator,
    private val incomeSectionFeatureToggle: LormeRioIncomeSectionFlag
) : ConfigStore {

    override fun openDocument(docCode: String) = navigator.setScreen(
        screen = DocumentScreen(documentCode = docCode)
    )

    /**
     * The flag's isEnabled is called on every query, and nothing is cached in this class.
     */
    override fun isIncomeSectionEnabled(): Boolean = incomeSectionFeatureToggle.isEnabled()

    override fun openReportBlock(block: LormeRioBlock) = navigator.setScreen(
        screen = LormeRioBlockScreen(block = block)
    )
}
