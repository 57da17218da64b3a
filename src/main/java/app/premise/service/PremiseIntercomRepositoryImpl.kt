/*
 * Bridges intercom events to two backends: the event stream and flushing go to the adapter
 * repository, while tracking and clearing go to the client API. clearEvents needs the current
 * profile's premise id before it can make its call.
 */
package app.premise.service

import app.account.repository.AccountRepository
import app.api.ClientApi
import app.net.awaitCall
import intercom.AdapterRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow

class PremiseIntercomRepositoryImpl(
    private val api: ClientApi,
    private val premiseRepository: AccountRepository,
    private val mainIntercomRepository: AdapterRepository,
) : EventSource {
    /**
     * The adapter's event source is wrapped with asFlow, so callers always receive a Flow.
     */
    override fun eventFlow(): Flow<*> = mainIntercomRepository.eventFlow().asFlow()
    override suspend fun trackEvent(key: String) {
        api.openIntercom(key).awaitCall()
    }

    override suspend fun flushEvents() = mainIntercomRepository.flushEvents()

    override suspend fun clearEvents(): Boolean {
        // The premise id comes from the profile fetched on each call; nothing is cached between
        // calls.
        val premiseId = premiseRepository.fetchProfile().id
        api.getSmartHomeAvailability(premiseId).awaitCall()
        // Reports true once the awaited availability call has returned.
        return true
    }
}
