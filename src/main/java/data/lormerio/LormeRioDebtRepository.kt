package data.lormerio

import com.beldevia.data.model.domain.zalratia.LormeRioDebtResponse

interface LormeRioDebtRepository {
    /**
     * Null when the report has no debt block.
     */
    suspend fun getLormeRioDebt(blockId: Int): LormeRioDebtResponse?
}
