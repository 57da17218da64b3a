/*
 * Turns SIP push data into a login and, for each ringing request, plays the ringtone and fires the
 * caller's callbacks as call and connection states arrive. All coroutines run in one scope on the
 * default dispatcher, and failures in work launched with the handler go to the error mapper. Each
 * request replaces the earlier call-state and connection-state collectors, so only the latest
 * callbacks fire. A disconnect or failure stops the ringtone, removes the notification and cancels
 * the whole scope.
 */
package app.sip

import app.config.features.IntercomSipHoldFlag
import app.errors.ErrorMapper
import app.logger.Logger2
import app.notification2.NotificationDisplayer
import app.notify.RingtonePlayer
import app.state3.AuthData
import app.state3.CallState
import app.state3.ConnectionState
import app.state3.DataSource
import app.state3.Repository
import app.state3.RequestScheduler
import app.state3.Tracker
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class SipCallManager(
    private val sipConnectionController: Repository,
    private val callController: DataSource,
    private val errorHandler: ErrorMapper,
    private val sentryInformer: Tracker,
    private val ringingHelper: RingtonePlayer,
    private val pushHolder: NotificationDisplayer,
    private val sipFeatureToggle: IntercomSipHoldFlag
) : RequestScheduler {

    private val scope = CoroutineScope(Dispatchers.Default)
    /**
     * Only coroutines launched with this handler send their failures to the mapper; the flow
     * collectors started with launchIn are not launched with it.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        errorHandler.map(exception)
    }
    private var callStateJob: Job? = null
    private var connectionStateJob: Job? = null

    override fun setHeaders(pushData: Map<String, String>) {
        val host = pushData["address"]
        val login = pushData["login"]
        val password = pushData["password"]
        val pushTitle = pushData["push_title"]
        val pushSubtitle = pushData["push_subtitle"]
        // Host, login and push texts reach the tracker before login is tried, so they are recorded
        // even when login fails; the password is not passed to the tracker.
        sentryInformer.setCredentials(host, login, pushTitle, pushSubtitle)
        // If host, login or password is missing, requireNotNull throws, and runCatching hands the
        // exception to the error mapper instead of letting it escape.
        runCatching {
            this.login(
                AuthData(
                    host = requireNotNull(host),
                    login = requireNotNull(login),
                    password = requireNotNull(password)
                )
            )
        }.onFailure(errorHandler::map)
    }

    /**
     * Waits timeout ms, then disconnects. If disconnect returns None, Ringing, Error or null, it
     * removes the notification and reconnects; otherwise it waits nextTimeout and checks again,
     * repeating until one of those states comes back. Example: with timeout 30000 and nextTimeout
     * 10000 while the call stays connected, disconnect runs at 30 s, then 40 s, 50 s, and so on.
     */
    override suspend fun autoCancel(timeout: Long, nextTimeout: Long) {
        Logger2.tree.tag("intercom_call").log("Auto cancel called with timeout = $timeout")
        delay(timeout)
        val state = callController.disconnect()
        if (state in listOf(CallState.None, CallState.Ringing, CallState.Error, null)) {
            Logger2.tree.tag("intercom_call").log("Call auto cancelled!")
            pushHolder.cancelNotification()
            callController.connect()
        } else {
            Logger2.tree.tag("intercom_call")
                .log("Call is not cancelled! Call state is ${state.label}")
            autoCancel(nextTimeout, nextTimeout)
        }
    }

    override fun request(channelId: String, doOnRinging: () -> Unit, doOnStopRinging: () -> Unit) {
        handleRingingPush(channelId, doOnRinging, doOnStopRinging)
    }

    private fun observeConnectionState() {
        connectionStateJob?.cancel()
        connectionStateJob = sipConnectionController.observe()
            .onEach { state ->
                sentryInformer.setCallback(state)
                Logger2.tree.tag("intercom_call_connection").log("Connection state: $state")
                if ((state == ConnectionState.Disconnected) || (state is ConnectionState.Failed)) {
                    Logger2.tree.tag("intercom_call_connection").log("Call handler canceled")
                    ringingHelper.stopRingtone()
                    pushHolder.cancelNotification()
                    // This also cancels this collector and the call-state collector, and any later
                    // launch in this scope is cancelled before its body runs.
                    cancelScope()
                }
            }.launchIn(scope)
    }

    private fun handleRingingPush(
        channelId: String,
        doOnRinging: () -> Unit,
        doOnStopRinging: () -> Unit
    ) {
        Logger2.tree.tag("REGEN").debug("handlePush() called with: channelId = $channelId")
        doOnRinging()
        scope.launch(exceptionHandler) {
            // Short pause before the ringtone starts
            delay(TimeUnit.SECONDS.toMillis(1))
            ringingHelper.playRingtone(channelId)
        }
        // Each request replaces the previous call-state and connection-state collectors.
        callStateJob?.cancel()
        callStateJob = callController.observeState()
            .onEach { state ->
                sentryInformer.setListener(state)
                when (state) {
                    CallState.Connected -> invokeAction(doOnStopRinging)
                    CallState.Ended -> runActionIfAllowed(doOnStopRinging)
                    else -> Logger2.tree.tag("intercom_call").log("Unknown call state: ${state.label}")
                }
            }.launchIn(scope)
        observeConnectionState()
    }

    private fun invokeAction(action: () -> Unit) {
        action()
    }

    private suspend fun runActionIfAllowed(action: () -> Unit) {
        // Build flavor name
        val isTablet = "productionGoogle".contains("tablet", true)
        action()
        if (isTablet && sipFeatureToggle.isEnabled()) cancelScope()
        else sipConnectionController.load()
    }

    fun cancelScope() {
        scope.coroutineContext.cancel()
    }

    fun login(authData: AuthData): Job =
        scope.launch(exceptionHandler) {
            sipConnectionController.send(authData)
        }

    companion object {
        const val sizeLimit = 8
    }
}
