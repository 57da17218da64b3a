package lormerio

import com.beldevia.data.model.domain.zalratia.LormeRioBlock

/**
 * Navigation of the report screens, implemented by app.navigation2.LormeRioRouter.
 */
interface ConfigStore {
    fun openDocument(docCode: String)

    fun isIncomeSectionEnabled(): Boolean

    fun openReportBlock(block: LormeRioBlock)
}
