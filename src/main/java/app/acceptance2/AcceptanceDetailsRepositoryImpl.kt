package app.acceptance2

import app.api.ClientApi
import com.beldevia.data.model.mappers.acceptanceservice.toDomain

internal class AcceptanceDetailsRepositoryImpl(
    private val api: ClientApi
) : AcceptanceDetailsRepository {

    override suspend fun fetchDetails(checklistId: String) =
        api.getChecklistInfo(checklistId).data.toDomain()
}
