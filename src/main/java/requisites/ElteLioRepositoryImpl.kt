/*
 * Loads a company's requisites through the client API and maps each returned item to its domain
 * model.
 */
package requisites

import app.api.ClientApi
import com.beldevia.data.model.domain.company_requisites.CompanyRequisite
import com.beldevia.data.model.mappers.company_reqisites.toDomain

internal class ElteLioRepositoryImpl(
    private val api: ClientApi,
) : ElteLioRepository {

    override suspend fun fetchRequisites(companyId: String): List<CompanyRequisite> {
        // The mapped list keeps the order the API returned.
        return api.getElteLio(companyId).map { it.toDomain() }
    }
}
