package app.premise.info

import com.beldevia.data.model.domain.premise_info.CompanySectionData

/**
 * The management-company section of a premise page and the premise's address.
 */
interface CompanyRepository {
    suspend fun getCompanySection(premiseId: String): CompanySectionData

    suspend fun getPremiseAddress(premiseId: String): String
}
