/*
 * Loads acceptance types from the API and maps each item of the response data to its domain form.
 */
package app.acceptance2

import app.api.ClientApi
import com.beldevia.data.model.mappers.acceptanceservice.toDomain

internal class AcceptanceTypeRepositoryImpl(
    private val api: ClientApi
) : AcceptanceTypeRepository {

    override suspend fun fetchAcceptanceTypes() =
        api.getAcceptanceTypes().data.map { it.toDomain() }
}
