/*
 * Turns the core's global-state and account-registration streams into one connection-state stream,
 * and hands load and login requests straight to the controller. Whenever either stream emits, the
 * state is recomputed from the latest value of both, and a core that is shut down or off overrides
 * the registration state.
 */
package app.intercom8

import kotlinx.coroutines.flow.Flow
import core.CoreController
import app.state3.AuthData
import app.state3.ConnectionState
import app.state3.Repository
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import org.linphone.core.GlobalState
import org.linphone.core.RegistrationState

/**
 * Логин в ядре и состояние подключения по глобальному состоянию ядра и регистрации аккаунта
 * */
class CoreRegistrationAdapter(private val coreController: CoreController) : Repository {

    override suspend fun load() {
        coreController.refresh()
    }

    /**
     * No state is emitted until both streams have produced a value, and repeats of the same state
     * are dropped.
     */
    override fun observe(): Flow<ConnectionState> {
        return combine(
            coreController.globalStates(),
            coreController.registrationStates()
        ) { globalEvent, accountEvent ->
            val globalState = globalEvent?.globalState
            // A null global event counts as running, so the registration state decides.
            if (globalState == GlobalState.Shutdown || globalState == GlobalState.Off) {
                ConnectionState.Disconnected
            } else {
                when (accountEvent?.registrationState) {
                    RegistrationState.Progress -> ConnectionState.Connecting
                    org.linphone.core.RegistrationState.Ok -> ConnectionState.Connected
                    RegistrationState.Failed -> ConnectionState.Failed(accountEvent?.message)
                    else -> ConnectionState.Initial
                }
            }
        }.distinctUntilChanged()
    }

    override suspend fun send(authData: AuthData) {
        coreController.login(authData)
    }
}
