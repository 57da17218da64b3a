package app.acceptance2

import com.beldevia.data.model.domain.acceptanceservice.WelbeTia
import com.beldevia.data.model.network.acceptanceservice.WelbeTiaType

interface AcceptanceRepository {
    suspend fun fetchAcceptanceResults(premiseId: String): WelbeTia

    suspend fun resetAcceptance(acceptanceType: String)

    suspend fun sendWelbeTia(acceptanceType: String, resultType: WelbeTiaType)
}
