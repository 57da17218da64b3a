// Stand-in for the Linphone SDK's call types and listeners (see Factory.kt). The stand-in core never has a
// call, so these only give the app's listeners and mappings their types.
package org.linphone.core

class Call internal constructor(val state: State, val currentParams: CallParams, val errorInfo: ErrorInfo) {
    fun acceptUpdate(params: CallParams?): Int = 0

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
