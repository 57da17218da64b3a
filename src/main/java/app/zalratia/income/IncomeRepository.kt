package app.zalratia.income

import com.beldevia.data.model.domain.zalratia.ScIncomeSectionData

interface IncomeRepository {
    /**
     * Null when the report has no rental income data.
     */
    suspend fun getIncomeSection(cdId: Int): ScIncomeSectionData?
}
