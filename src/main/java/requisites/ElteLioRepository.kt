package requisites

import com.beldevia.data.model.domain.company_requisites.CompanyRequisite

/** A company's requisites (ElteLioRepositoryImpl reads them from the client API). */
interface ElteLioRepository {
    suspend fun fetchRequisites(companyId: String): List<CompanyRequisite>
}
