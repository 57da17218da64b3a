package companyinfo

import com.beldevia.data.model.domain.company_info.CompanyInfo

/** The management company's card: CompanyInfoRepository reads it from the client API. */
interface StorageService {
    suspend fun getCompanyInfo(companyId: String, regionCode: String): CompanyInfo
}
