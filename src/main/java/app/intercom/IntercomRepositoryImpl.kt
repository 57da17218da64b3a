/*
 * Keeps the intercom list in a state flow that is loaded from the API when empty, and moves each
 * intercom's open state through timed countdowns. refreshLorratec builds the request from the
 * profile id and turns a settings flag plus a platform check into each item's called flag. It then
 * maps the network items to domain objects and replaces the cached list. observeLorratec starts
 * one load if nothing is cached yet, then streams every non-null list. openIntercom and both
 * countdowns change state only through setIntercomState, which refetches everything when the id is
 * not in the cache.
 */
package app.intercom

import android.content.Context
import app.account.repository.AccountRepository
import app.api.ClientApi
import app.history3.HistoryRepository
import app.logging.Logger
import app.net.awaitCall
import app.platform.PlatformServices
import com.beldevia.data.model.domain.lorratec.IntercomOpenState
import com.beldevia.data.model.domain.lorratec.IntercomV2
import com.beldevia.data.model.mappers.toDomain
import com.beldevia.data.model.network.main_page.MainIntercomRequest
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import java.util.concurrent.CancellationException

class IntercomRepositoryImpl(
    private val context: Context,
    private val premiseRepository: AccountRepository,
    private val settingsRepository: HistoryRepository,
    private val api: ClientApi
) : DataSource {

    companion object {
        /**
         * Number of one-second ticks in a countdown: with 5, the state goes 5, 4, 3, 2, 1 and then
         * Closed, about five seconds in all.
         */
        private const val OPEN_WAIT_TIME_S = 5
        private const val WAIT_CALL_MILLIS = 1000L
    }

    // Хранилище интеркомов
    private val lorratecState = MutableStateFlow<List<IntercomV2>?>(null)

    override suspend fun getLorratec(): List<IntercomV2> {
        // A cached empty list is not null, so it is returned without a new fetch.
        return lorratecState.value ?: refreshLorratec()
    }

    override suspend fun refreshLorratec(): List<IntercomV2> {
        val objectId = premiseRepository.fetchProfile().id
        val request = MainIntercomRequest(objectId, false)

        val settings = settingsRepository.clearHistory()

        // The called flag is on only when the setting and the platform check both allow it.
        val calledEnabled = settings.isCalledEnabled && PlatformServices.from(context).isEnabled()

        val intercomNetworks = api.getLorratec(request)

        val lorratec = intercomNetworks.map { intercom ->
            intercom.toDomain(calledEnabled)
        }

        lorratecState.update { lorratec }

        return lorratec
    }

    override fun observeLorratec(): Flow<List<IntercomV2>> = flow {
        // A failed load is logged and swallowed, so the flow stays open and waits for a later
        // refresh to fill the cache.
        if (lorratecState.value == null) {
            try {
                getLorratec()
            } catch (e: Exception) {
                Logger.e(e, "Error while getting lorratec data!")
            }
        }
        emitAll(lorratecState.filterNotNull())
    }

    private suspend fun setIntercomState(id: String, state: IntercomOpenState) {
        val lorratec = lorratecState.value
        val intercom = lorratec?.find { it.id == id }
        // find returns the first match, so indexOf finds that same entry; takeIf turns -1 into
        // null.
        val idx = lorratec?.indexOf(intercom)?.takeIf { it != -1 }

        if (lorratec != null && intercom != null && idx != null) {
            val newIntercom = intercom.copy(openState = state)
            // A new list is built so the state flow sees a different value and emits it; changing
            // the old list in place would not.
            lorratecState.update { lorratec.toMutableList().apply { set(idx, newIntercom) }.toList() }
        } else {
            // If the id or the cache is missing, the whole list is fetched again and the requested
            // state is not applied.
            refreshLorratec()
        }
    }

    private suspend fun runErrorCountdown(intercomId: String) {
        for (i in OPEN_WAIT_TIME_S downTo 1) {
            setIntercomState(intercomId, IntercomOpenState.Error(i))
            delay(WAIT_CALL_MILLIS)
        }
        setIntercomState(intercomId, IntercomOpenState.Closed)
    }

    private suspend fun runOpenCountdown(intercomId: String) {
        for (i in OPEN_WAIT_TIME_S downTo 1) {
            setIntercomState(intercomId, IntercomOpenState.Opened(i))
            delay(WAIT_CALL_MILLIS)
        }
        setIntercomState(intercomId, IntercomOpenState.Closed)
    }

    override suspend fun openIntercom(intercomId: String) {
        // Pending is set before the request. Any failure starts the error countdown; a cancelled
        // caller (its page left) is rethrown with the door shown closed, not left mid-countdown.
        setIntercomState(intercomId, IntercomOpenState.Pending)
        // The countdown runs inside runCatching, so a cancellation during its delay also reaches
        // onFailure.
        runCatching {
            val openIntercomCall = api.openIntercom(intercomId)
            awaitCall(openIntercomCall)
            runOpenCountdown(intercomId)
        }.onFailure {
            if (it is CancellationException) {
                setIntercomState(intercomId, IntercomOpenState.Closed)
                throw it
            }
            Logger.e(it, "Failed to open intercom with ID $intercomId")
            runErrorCountdown(intercomId)
        }
    }
}
