/*
 * Holds one intercom snapshot in a state flow and moves its open state through timed countdowns.
 * `setIntercom` seeds the snapshot, and `events` emits only non-null snapshots. `login` marks the
 * intercom Pending and calls the open endpoint. On success it counts Opened from 5 down to 1, one
 * second per step, then sets Closed; on failure it runs the same countdown as Error. `logout`
 * picks up whatever countdown the current state is in, or retries `login` while it is Pending.
 * Every change goes through a compare-and-set loop that replaces only `openState`.
 */
package app.intercom3

import android.text.format.DateUtils
import app.api.ClientApi
import com.beldevia.data.model.domain.lorratec.IntercomOpenState
import com.beldevia.data.model.domain.lorratec.IntercomV2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import logging.Logger
import app.net.awaitCall
import kotlinx.coroutines.flow.filterNotNull

class IntercomStateRepository(
    private val api: ClientApi,
) : IntercomRepository {

    private val state: MutableStateFlow<IntercomV2?> = MutableStateFlow(null)

    override val events: Flow<IntercomV2>
        get() = state.asStateFlow().filterNotNull()

    override fun setIntercom(intercom: IntercomV2) {
        state.value = intercom
    }

    override suspend fun login(intercomId: String) {
        updateState(IntercomOpenState.Pending)
        try {
            awaitCall(api.openIntercom(intercomId))
            openedCountdown(OPENED_VALUE)
        } catch (t: Throwable) {
            // Cancellation is rethrown, so a cancelled call is not logged or shown as a failed
            // open.
            if (t is CancellationException) throw t
            Logger.e(t, "Failed to open intercom with ID $intercomId")
            errorCountdown(ERROR_VALUE)
        }
    }

    override suspend fun logout() {
        // With no intercom set yet, there is nothing to resume.
        val value = state.value ?: return
        when (val openState = value.openState) {
            is IntercomOpenState.Pending -> login(value.id)
            is IntercomOpenState.Opened -> openedCountdown(openState.timer)
            is IntercomOpenState.Error -> errorCountdown(openState.timer)
            else -> Logger.i("Intercom is already closed, exiting...")
        }
    }

    private suspend fun errorCountdown(timer: Int) {
        // With a timer of 5, this emits Error(5) through Error(1), holding each for one second. A
        // timer of 0 or less skips the loop and closes at once.
        for (value in timer downTo 1) {
            updateState(IntercomOpenState.Error(value))
            delay(ONE_SECOND_MILLIS)
        }
        updateState(IntercomOpenState.Closed)
    }

    private suspend fun openedCountdown(timer: Int) {
        for (value in timer downTo 1) {
            updateState(IntercomOpenState.Opened(value))
            delay(ONE_SECOND_MILLIS)
        }
        updateState(IntercomOpenState.Closed)
    }

    /**
     * Retries until the compare-and-set succeeds, so a concurrent `setIntercom` is not overwritten
     * by a stale copy. While the state is null, the update stays null, so open-state changes are
     * dropped until an intercom is set.
     */
    private tailrec fun updateState(newState: IntercomOpenState) {
        val value = state.value
        val update = value?.copy(openState = newState)
        if (!state.compareAndSet(value, update)) {
            updateState(newState)
        }
    }

    private companion object {
        const val OPENED_VALUE = 5
        const val ERROR_VALUE = 5
        const val ONE_SECOND_MILLIS = DateUtils.SECOND_IN_MILLIS
    }
}
