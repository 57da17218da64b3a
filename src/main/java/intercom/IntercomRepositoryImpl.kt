/*
 * Keeps one cached intercom snapshot in a state flow and layers a short door-open status on top of
 * it. fetchIntercom loads the profile, requests the intercom for that profile id and replaces the
 * cache. observeIntercom fetches once and then relays every later change, while getIntercom reuses
 * the cache when it holds a value. openIntercom moves the cached snapshot through Pending, a
 * five-step countdown and Closed, each step written into the same flow.
 */
package intercom

import app.account.repository.AccountRepository
import app.api.ClientApi
import net.awaitCall
import com.beldevia.data.model.domain.lorratec.IntercomOpenState
import com.beldevia.data.model.domain.lorratec.IntercomV2
import com.beldevia.data.model.mappers.toMainIntercomDomain
import com.beldevia.data.model.network.main_page.MainIntercomRequest
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import java.util.concurrent.CancellationException

class IntercomRepositoryImpl(
    private val api: ClientApi,
    private val premiseRepository: AccountRepository
) : IntercomRepository {

    /**
     * Null until the first successful fetch; fetches and open-state updates both write here.
     */
    private val intercomState = MutableStateFlow<IntercomV2?>(null)

    override fun observeIntercom() = flow {
        // Each new collector triggers its own network fetch first, so a failing fetch ends the
        // flow before anything is emitted.
        fetchIntercom()
        emitAll(intercomState)
    }

    override suspend fun getIntercom(): IntercomV2? {
        return intercomState.value ?: fetchIntercom()
    }

    override suspend fun fetchIntercom(): IntercomV2 {
        val profile = premiseRepository.fetchProfile()
        val request = MainIntercomRequest(profile.id, true)
        val lorratec = api.updateLorratec(request).toMainIntercomDomain()
        intercomState.value = lorratec
        return lorratec
    }

    // Shows the opened countdown on success, the error countdown on any failure except cancellation.
    override suspend fun openIntercom(intercomId: String) {
        updateOpenState(IntercomOpenState.Pending)
        try {
            api.openIntercom(intercomId).awaitCall()
            emitOpenedCountdown()
        } catch (e: Throwable) {
            // Rethrowing lets coroutine cancellation propagate instead of being shown as an error
            // countdown.
            if (e is CancellationException) throw e
            emitErrorCountdown()
        }
    }

    private suspend fun emitErrorCountdown() {
        (5 downTo 1).forEach { seconds ->
            updateOpenState(IntercomOpenState.Error(seconds))
            // Emits Error(5) down to Error(1) one second apart, then Closed about five seconds
            // after the failure.
            delay(1000)
        }
        updateOpenState(IntercomOpenState.Closed)
    }

    private suspend fun emitOpenedCountdown() {
        (5 downTo 1).forEach { seconds ->
            updateOpenState(IntercomOpenState.Opened(seconds))
            delay(1000)
        }
        updateOpenState(IntercomOpenState.Closed)
    }

    private fun updateOpenState(openState: IntercomOpenState) {
        intercomState.update { oldState ->
            oldState?.copy(openState = openState)
        }
    }

    companion object
}
