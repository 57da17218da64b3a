package core

import app.linphone.CoreManager
import app.state3.AuthData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import linphone.CallStateLinphone
import linphone.GlobalStateLinphone
import linphone.RegistrationStateLinphone
import linphone.VideoStateLinphone
import org.linphone.core.Account
import org.linphone.core.Call
import org.linphone.core.CallStats
import org.linphone.core.Core
import org.linphone.core.CoreListenerStub
import org.linphone.core.GlobalState
import org.linphone.core.RegistrationState

/**
 * The SIP core as the intercom sees it: commands go to [CoreManager], and the core's listener
 * callbacks are kept as the last event of each kind (null until the first one).
 */
class CoreController(private val coreManager: CoreManager) {

    private val globalState = MutableStateFlow<GlobalStateLinphone?>(null)
    private val registrationState = MutableStateFlow<RegistrationStateLinphone?>(null)
    private val callState = MutableStateFlow<CallStateLinphone?>(null)
    private val videoState = MutableStateFlow<VideoStateLinphone?>(null)

    private val listener = object : CoreListenerStub() {
        override fun onGlobalStateChanged(core: Core, state: GlobalState?, message: String) {
            globalState.value = GlobalStateLinphone(state, message)
        }

        override fun onAccountRegistrationStateChanged(
            core: Core,
            account: Account,
            state: RegistrationState?,
            message: String
        ) {
            registrationState.value = RegistrationStateLinphone(state, message)
        }

        override fun onCallStateChanged(core: Core, call: Call, state: Call.State?, message: String) {
            callState.value = CallStateLinphone(state, message)
        }

        override fun onCallStatsUpdated(core: Core, call: Call, callStats: CallStats) {
            val params = call.currentParams
            videoState.value = VideoStateLinphone(callStats, params.isVideoEnabled, params.videoDirection, call.errorInfo)
        }
    }

    init {
        coreManager.addListener(listener)
    }

    /**
     * Ends the current call (declined, hung up, or not answered in time); RingingCoordinator's connect.
     */
    fun start() {
        coreManager.currentCall?.terminate()
    }

    /**
     * Answers the ringing call, with the door's video when [enabled] (IntercomCallViewModel.acceptCall).
     */
    fun setEnabled(enabled: Boolean) {
        val call = coreManager.currentCall ?: return
        call.acceptWithParams(coreManager.createCallParams(call)?.apply { setVideoEnabled(enabled) })
    }

    /**
     * Restarts the core; the new core has no account until the next [login].
     */
    fun refresh() {
        coreManager.stop()
        coreManager.start()
    }

    fun login(authData: AuthData) {
        coreManager.login(authData)
        coreManager.start()
    }

    fun setMicrophoneMuted(enabled: Boolean) {
        coreManager.setMicrophoneEnabled(enabled)
    }

    fun globalStates(): StateFlow<GlobalStateLinphone?> = globalState

    fun registrationStates(): StateFlow<RegistrationStateLinphone?> = registrationState

    fun observeCalls(): Flow<CallStateLinphone?> = callState

    fun observeVideoState(): Flow<VideoStateLinphone?> = videoState
}
