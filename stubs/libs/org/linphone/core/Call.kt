// Stand-in for the Linphone SDK's call types and listeners (see Factory.kt): the one incoming call the
// stand-in core rings in; accepting connects it, terminating ends it, each state told to the core's listeners.
package org.linphone.core

class Call internal constructor(private val core: Core) {
    var state: State = State.Idle
        private set
    var currentParams: CallParams = CallParams()
        private set
    val errorInfo: ErrorInfo = ErrorInfo()

    fun acceptUpdate(params: CallParams?): Int = 0

    fun acceptWithParams(params: CallParams?): Int {
        params?.let { currentParams = it }
        changeState(State.Connected)
        changeState(State.StreamsRunning)
        return 0
    }

    fun terminate(): Int {
        core.currentCall = null
        changeState(State.End)
        changeState(State.Released)
        return 0
    }

    internal fun changeState(newState: State) {
        state = newState
        core.tellCallState(this, newState)
    }

    enum class State {
        Idle, IncomingReceived, OutgoingInit, OutgoingProgress, OutgoingRinging, OutgoingEarlyMedia,
        Connected, StreamsRunning, Pausing, Paused, Resuming, Referred, Error, End, PausedByRemote,
        UpdatedByRemote, IncomingEarlyMedia, Updating, Released, EarlyUpdatedByRemote, EarlyUpdating
    }
}

class CallParams internal constructor() {
    var isVideoEnabled: Boolean = false
        private set

    var videoDirection: MediaDirection = MediaDirection.Inactive

    fun setVideoEnabled(enabled: Boolean) {
        isVideoEnabled = enabled
    }
}

class CallStats internal constructor(val downloadBandwidth: Float, val rtcpDownloadBandwidth: Float)

interface CoreListener {
    fun onGlobalStateChanged(core: Core, state: GlobalState?, message: String) {}

    fun onAccountRegistrationStateChanged(core: Core, account: Account, state: RegistrationState?, message: String) {}

    fun onCallStateChanged(core: Core, call: Call, state: Call.State?, message: String) {}

    fun onCallStatsUpdated(core: Core, call: Call, callStats: CallStats) {}
}

open class CoreListenerStub : CoreListener
