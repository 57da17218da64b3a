package app.intercom8

import kotlinx.coroutines.flow.Flow
import core.CoreController
import app.notify.RingtonePlayer
import app.state3.CallState
import app.state3.DataSource
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import org.linphone.core.Call
import logging.Logger

/**
 * Кастомный координатор ринга.
 * Пробрасывает команды в ядро и после них останавливает рингтон.
 * */
class RingingCoordinator(
    private val coreController: CoreController,
    private val ringingHelper: RingtonePlayer
) : DataSource {

    /**
     * The call is ended first and the ringtone is stopped only after that call returns, so the
     * ringtone stops once the command has reached the core.
     */
    override suspend fun connect() {
        coreController.start()
        ringingHelper.stopRingtone()
    }

    // Отслеживание состояния
    override fun observeState(): Flow<CallState> {
        // Each call update from the core is mapped to a CallState. A null call or any unlisted
        // state becomes None.
        return flow {
            coreController.observeCalls().collect { call ->
                Logger.tag("intercom_call").log("Incoming call state is: ${call?.callState?.name}")
                emit(
                    when (call?.callState) {
                        Call.State.IncomingEarlyMedia, Call.State.IncomingReceived -> CallState.Ringing
                        // Updating, UpdatedByRemote and StreamsRunning all map to Connected, so
                        // distinctUntilChanged lets only the first of them through.
                        Call.State.Connected, Call.State.UpdatedByRemote, Call.State.Updating, Call.State.StreamsRunning -> CallState.Connected
                        Call.State.PausedByRemote, Call.State.Paused -> CallState.Paused
                        Call.State.End, Call.State.Released -> CallState.Ended
                        Call.State.Error -> CallState.Error
                        else -> CallState.None
                    }
                )
            }
        }.distinctUntilChanged()
    }

    // Текущее состояние звонка
    override suspend fun disconnect(): CallState = observeState().first()

    /**
     * The call is answered with video or without it, and the ringtone is stopped either way.
     */
    override suspend fun setEnabled(enabled: Boolean) {
        coreController.setEnabled(enabled)
        ringingHelper.stopRingtone()
    }
}
