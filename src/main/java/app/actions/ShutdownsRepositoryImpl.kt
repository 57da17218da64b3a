package app.actions

import app.account.repository.AccountRepository
import app.shutdowns.OutagesApi
import shutdowns.mapping.OutageMapper

class ShutdownsRepositoryImpl(
    private val api: OutagesApi,
    private val premiseRepository: AccountRepository,
) : SuspendAction<List<ShutdownData>> {

    override suspend fun execute(): List<ShutdownData> {
        // The profile has to be fetched first because its id selects which outages are requested.
        val profile = premiseRepository.fetchProfile()
        val response = api.getOutages(profile.id)
        return OutageMapper.mapOutages(response)
    }
}
