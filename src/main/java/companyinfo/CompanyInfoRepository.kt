/*
 * Fetches company details for an id and region from the client API and maps the response to the
 * domain model.
 */
package companyinfo

import app.api.ClientApi
import com.beldevia.data.model.mappers.company_info.toDomain

class CompanyInfoRepository(
    private val api: ClientApi
) : StorageService {
    /**
     * Always sends the fixed version string as the third argument.
     */
    override suspend fun getCompanyInfo(companyId: String, regionCode: String) =
        api.getCompanyDetails(
            companyId,
            regionCode,
            "2.8"
        ).toDomain()
}
