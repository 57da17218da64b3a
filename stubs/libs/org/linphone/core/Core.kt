// Stand-in for the Linphone SDK's core (see Factory.kt): state kept in memory, listeners told of global-state
// changes; no SIP traffic: started with a default account (the one a call push names), the account registers
// and the intercom's call rings in at once, which the call's accept and terminate connect and end.
package org.linphone.core

class Core internal constructor(val config: Config) {
    private val listeners = mutableListOf<CoreListener>()
    private val accounts = mutableListOf<Account>()

    var globalState: GlobalState = GlobalState.Off
        private set

    var currentCall: Call? = null
        internal set

    var defaultAccount: Account? = null
        internal set

    var nativeVideoWindowId: Any? = null

    var isMicEnabled: Boolean = true

    val audioDevices: Array<AudioDevice> = arrayOf(
        AudioDevice(AudioDevice.Type.Microphone, AudioDevice.Capabilities.CapabilityRecord),
        AudioDevice(AudioDevice.Type.Speaker, AudioDevice.Capabilities.CapabilityPlay),
    )

    fun addListener(listener: CoreListener) {
        listeners += listener
    }

    fun removeListener(listener: CoreListener) {
        listeners -= listener
    }

    fun start() {
        setGlobalState(GlobalState.Startup, "Starting up")
        setGlobalState(GlobalState.On, "Ready")
        val account = defaultAccount ?: return
        listeners.toList().forEach { it.onAccountRegistrationStateChanged(this, account, RegistrationState.Ok, "Registered") }
        if (currentCall == null) Call(this).also { currentCall = it }.changeState(Call.State.IncomingReceived)
    }

    internal fun tellCallState(call: Call, state: Call.State) {
        listeners.toList().forEach { it.onCallStateChanged(this, call, state, state.name) }
    }

    fun stop() {
        setGlobalState(GlobalState.Shutdown, "Shutdown in progress")
        setGlobalState(GlobalState.Off, "Off")
    }

    private fun setGlobalState(state: GlobalState, message: String) {
        globalState = state
        listeners.toList().forEach { it.onGlobalStateChanged(this, state, message) }
    }

    fun clearAccounts() {
        accounts.clear()
        defaultAccount = null
    }

    fun clearProxyConfig() {}

    internal fun addAccount(account: Account) {
        accounts += account
    }

    fun setUserAgent(name: String?, version: String?) {}

    fun createAccountCreator(xmlrpcUrl: String?): AccountCreator = AccountCreator(this)

    fun createCallParams(call: Call?): CallParams? = CallParams()

    fun setStaticPicture(path: String?) {}

    fun setVideoDevice(id: String?) {}

    fun setNativeRingingEnabled(enable: Boolean) {}

    fun setRing(path: String?) {}

    fun setRingDuringIncomingEarlyMedia(enable: Boolean) {}

    fun setVibrationOnIncomingCallEnabled(enable: Boolean) {}

    fun setEchoCancellationEnabled(enable: Boolean) {}

    fun setStunServer(stunServer: String?) {}
}

enum class GlobalState { Off, Startup, On, Shutdown, Configuring, Ready }

enum class RegistrationState { None, Progress, Ok, Cleared, Failed }

enum class TransportType { Udp, Tcp, Tls, Dtls }

enum class MediaDirection { Invalid, Inactive, SendOnly, RecvOnly, SendRecv }

class Account internal constructor(val domain: String?, val username: String?)

class ErrorInfo

class AudioDevice internal constructor(val type: Type, val capabilities: Capabilities) {
    enum class Type { Unknown, Microphone, Earpiece, Speaker, Bluetooth }

    enum class Capabilities { CapabilityRecord, CapabilityPlay, CapabilityAll }
}
