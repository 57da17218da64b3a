/*
 * Opens an intercom through the API and publishes the outcome as a timed state sequence: Pending,
 * then five once-per-second Opened or Error states, then Closed. Subscribers read state, which
 * hides the initial null, so nothing is emitted before the first open attempt.
 */
package intercom2

import android.content.Context
import app.api.ClientApi
import logging.Logger
import app.net.awaitCall
import com.beldevia.data.model.domain.lorratec.IntercomOpenState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update

class IntercomController(
    private val context: Context,
    private val api: ClientApi,
) : IntercomGateway {

    private val _state = MutableStateFlow<IntercomOpenState?>(null)
    override val state: Flow<IntercomOpenState?>
        get() = _state.filterNotNull()

    override suspend fun openIntercom(intercomId: String) {
        updateState(IntercomOpenState.Pending)

        try {
            awaitCall(api.openIntercom(intercomId))
            countdownOpened()
        } catch (throwable: Throwable) {
            // Cancellation, including during the opened countdown, resets the state to Closed. It
            // is rethrown so the caller's coroutine still cancels instead of showing an error
            // countdown.
            if (throwable is CancellationException) {
                updateState(IntercomOpenState.Closed)
                throw throwable
            }
            Logger.e(throwable, "Failed to open intercom with ID $intercomId")
            countdownErrors()
        }
    }

    private suspend fun countdownErrors() {
        // Emits 5, 4, 3, 2, 1 with a one-second pause after each, so Closed follows about five
        // seconds later.
        repeat(5) { count ->
            updateState(IntercomOpenState.Error(5 - count))
            delay(timeMillis = 1_000)
        }

        updateState(IntercomOpenState.Closed)
    }

    private suspend fun countdownOpened() {
        repeat(5) { count ->
            updateState(IntercomOpenState.Opened(5 - count))
            delay(timeMillis = 1_000)
        }

        updateState(IntercomOpenState.Closed)
    }

    private fun updateState(newState: IntercomOpenState) {
        _state.update { newState }
    }

    companion object {

    }
}
