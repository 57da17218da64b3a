/*
 * Connects acceptance operations to the remote API and the local database. Fetching results uses
 * the premise id passed in and maps the response data to domain objects. Resetting and sending a
 * result both read the selected property from the local database first and throw
 * PremiseNotSelectedException if none is selected. Resetting then goes only to the local
 * acceptance DAO, while sending builds a request from the acceptance type, premise id and result
 * parameter name.
 */
package app.acceptance2

import app.api.ClientApi
import com.beldevia.data.exceptions.PremiseNotSelectedException
import com.beldevia.data.model.mappers.acceptanceservice.toDomain
import com.beldevia.data.model.network.acceptanceservice.WelbeTiaRequest
import com.beldevia.data.model.network.acceptanceservice.WelbeTiaType
import app.db.migrations.AcceptanceDao
import app.db.migrations.PropertyDao
import retrofit2.await

internal class AcceptanceRepositoryImpl(
    private val api: ClientApi,
    private val propertyDao: PropertyDao,
    private val acceptanceDao: AcceptanceDao
) : AcceptanceRepository {

    override suspend fun fetchAcceptanceResults(premiseId: String) =
        api.getChecklistResults(premiseId).data.toDomain()

    override suspend fun resetAcceptance(acceptanceType: String) {
        val premiseId = propertyDao.getSelectedProperty()?.id ?: throw PremiseNotSelectedException()
        acceptanceDao.resetAcceptance(premiseId, acceptanceType)
    }

    override suspend fun sendWelbeTia(acceptanceType: String, resultType: WelbeTiaType) {
        val premiseId = propertyDao.getSelectedProperty()?.id ?: throw PremiseNotSelectedException()
        val result = api.sendAcceptanceResults(
            WelbeTiaRequest(
                acceptanceType,
                premiseId,
                resultType.paramName
            )
        )
        // The function suspends until the call finishes, so a failed request surfaces to the
        // caller as an exception.
        result.await()
    }
}
