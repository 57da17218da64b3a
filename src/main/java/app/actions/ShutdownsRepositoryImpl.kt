/*
 * Loads the current profile through the account repository, then requests outages for that
 * profile's id and maps the response into a list of Outage objects.
 */
package app.actions

import app.account.repository.AccountRepository
import app.shutdowns.OutagesApi
import outage2.Outage
import shutdowns.mapping.mapOutages

class ShutdownsRepositoryImpl(
    private val api: OutagesApi,
    private val premiseRepository: AccountRepository,
) : SuspendAction {

    override suspend fun execute(): List<Outage> {
        val profile = premiseRepository.fetchProfile()
        val response = api.getOutages(profile.id)
        return mapOutages(response)
    }
}
