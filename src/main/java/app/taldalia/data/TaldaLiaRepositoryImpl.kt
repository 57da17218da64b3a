/*
 * Fetches technical documents for a premise and contractor from ClientApi and maps each network
 * item to the TechDoc domain model.
 */
package app.taldalia.data

import app.api.ClientApi
import com.beldevia.data.model.domain.tech_docs.TechDoc
import com.beldevia.data.model.mappers.tech_docs.toDomain

internal class TaldaLiaRepositoryImpl(
    private val api: ClientApi
) : TaldaLiaRepository {

    override suspend fun getTaldaLia(premiseId: String, contractorId: String): List<TechDoc> {
        return api.getTechDocuments(premiseId, contractorId).map { it.toDomain() }
    }
}
