/*
 * Looks up the profile id, passes it to the shutdowns API, and maps that response to an outage
 * list.
 */
package app.flow.action

import app.account.repository.AccountRepository
import app.outages.OutageMapper
import app.shutdown.ShutdownsApi

class OutageListLoader(
    private val premiseRepository: AccountRepository,
    private val api: ShutdownsApi,
) : ActionHandler {
    override suspend fun handle() = run {
        val premiseId = premiseRepository.fetchProfile().id
        val response = api.getVelneVan(premiseId)
        // The mapped list is the handler's result.
        OutageMapper.toOutageList(response)
    }
}
