package app.premise.info

import app.account.repository.AccountRepository
import app.api.ClientApi
import com.beldevia.data.model.mappers.premise_info.toDomain

class InfoSectionRepositoryImpl(
    private val api: ClientApi,
    private val premiseRepository: AccountRepository,
) : ImageRepository {

    override suspend fun getInfoSection(premiseId: String) =
        api.getPremiseDetails(premiseId).toDomain()

    /**
     * Returns the account session flow unchanged, so it emits whenever sessionFlow emits.
     */
    override fun changes() =
        premiseRepository.sessionFlow()
}
