/*
 * Keeps the current intercom in a state flow and moves its open state through a timed sequence:
 * Pending during the network call, then a once-per-second Opened or Error countdown, then Closed.
 * State changes are dropped while no intercom is stored, so updateIntercomUser must run first.
 * refreshIntercom resumes whichever phase the stored intercom is in.
 */
package app.intercom2

import app.api.ClientApi
import calls.await
import com.beldevia.data.model.domain.lorratec.IntercomOpenState
import com.beldevia.data.model.domain.lorratec.IntercomV2
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import logging.Logger

/**
 * Реализация [IntercomRepository], управляющая состоянием открытия домофона.
 */
internal class IntercomManager(
    private val api: ClientApi,
) : IntercomRepository {

    private val state = MutableStateFlow<IntercomV2?>(null)

    override fun updateIntercomUser(intercom: IntercomV2) {
        state.value = intercom
    }

    override suspend fun fetchIntercomToken(
        intercomId: String,
    ) {
        // Set before the await so observers see Pending while the request runs.
        updateOpenState(IntercomOpenState.Pending)
        try {
            api.openIntercom(intercomId).await()
            emitOpenedCountdown(timer = 5)
        } catch (e: Throwable) {
            Logger.error(e, "Failed to open intercom with ID $intercomId")
            // Any failure in the call is logged and then counted down the same way as a success,
            // but as Error.
            emitErrorCountdown(timer = 5)
        }
    }

    override fun getStateFlow(): StateFlow<IntercomV2?> {
        return state.asStateFlow()
    }

    override suspend fun refreshIntercom() {
        // Does nothing until an intercom has been stored.
        val intercom = state.value ?: return
        when (val openState = intercom.openState) {
            is IntercomOpenState.Pending -> fetchIntercomToken(intercomId = intercom.id)
            is IntercomOpenState.Opened -> emitOpenedCountdown(openState.timer)
            is IntercomOpenState.Error -> emitErrorCountdown(timer = openState.timer)
            else -> Logger.info("Intercom is already closed, exiting...")
        }
    }

    private fun updateOpenState(newState: IntercomOpenState) {
        // copy keeps the other intercom fields; a null value stays null.
        state.update { prev ->
            prev?.copy(openState = newState)
        }
    }

    private suspend fun emitOpenedCountdown(timer: Int) {
        // For timer 5 this emits Opened(5), 4, 3, 2, 1 one second apart, then Closed; timer 0 goes
        // straight to Closed.
        repeat(timer) {
            val remainingTime = timer - it
            updateOpenState(IntercomOpenState.Opened(remainingTime))
            delay(1000)
        }
        updateOpenState(IntercomOpenState.Closed)
    }

    private suspend fun emitErrorCountdown(timer: Int) {
        repeat(timer) {
            val remainingTime = timer - it
            updateOpenState(IntercomOpenState.Error(remainingTime))
            delay(1000)
        }
        updateOpenState(IntercomOpenState.Closed)
    }

}
