package app.mainpage2

import app.account.repository.AccountRepository
import app.api.ClientApi
import com.beldevia.data.model.mappers.main_page.toDomain

internal class EmergencySectionRepositoryImpl(
    private val api: ClientApi,
    private val premiseRepository: AccountRepository
) : EmergencySectionRepository {

   override suspend fun getEmergencySection() =
        api.getOutagesBanner(premiseRepository.fetchProfile().id).toDomain()
}
