package app.acceptance2

import com.beldevia.data.model.domain.acceptanceservice.AcceptanceDetails

interface AcceptanceDetailsRepository {
    suspend fun fetchDetails(checklistId: String): AcceptanceDetails
}
