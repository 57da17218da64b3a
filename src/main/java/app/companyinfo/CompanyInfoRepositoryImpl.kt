package app.companyinfo

import app.api.ClientApi
import com.beldevia.data.model.domain.company_info.CompanyInfo
import com.beldevia.data.model.mappers.company_info.toDomain
import companyinfo.StorageService

class CompanyInfoRepositoryImpl(
    private val api: ClientApi
) : StorageService {
    override suspend fun getCompanyInfo(
        companyId: String,
        companyRegion: String
    ): CompanyInfo {
        // The companyRegion argument is sent as the API's premiseId, and the version argument is
        // the same fixed value on every call.
        val response = api.getCompanyDetails(
            companyId = companyId,
            premiseId = companyRegion,
            version = "2.8"
        )
        return response.toDomain()
    }
}
