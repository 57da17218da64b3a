package app.acceptance2

import com.beldevia.data.model.domain.acceptanceservice.AcceptanceType

interface AcceptanceTypeRepository {
    suspend fun fetchAcceptanceTypes(): List<AcceptanceType>
}
