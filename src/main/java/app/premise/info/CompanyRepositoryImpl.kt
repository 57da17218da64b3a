package app.premise.info

import app.account.repository.AccountRepository
import app.api.ClientApi
import com.beldevia.data.model.mappers.premise_info.toDomain

class CompanyRepositoryImpl(
    private val api: ClientApi,
    private val premiseRepository: AccountRepository,
) : CompanyRepository {

    override suspend fun getCompanySection(premiseId: String) =
        api.getPremiseCompanyInfo(premiseId).toDomain()

    /**
     * The address comes from the account repository's requestCode result, not from ClientApi.
     */
    override suspend fun getPremiseAddress(premiseId: String) =
        premiseRepository.requestCode(premiseId).address
}
