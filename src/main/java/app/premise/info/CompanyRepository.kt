package app.premise.info

import com.beldevia.data.model.domain.premise_info.CompanySectionData

/**
 * Data of the premise's company section and the premise address.
 */
interface CompanyRepository {
    suspend fun fetchCompanySection(premiseId: String): CompanySectionData

    suspend fun fetchCompanyAddress(premiseId: String): String
}
