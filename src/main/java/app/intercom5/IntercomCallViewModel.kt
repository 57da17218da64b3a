/*
 * Drives an intercom call screen by merging the gateway's intercom state, VoIP notifications, call
 * state and video state into one IntercomScreenState flow for the UI. Each source is collected in
 * viewModelScope from init, and each collector updates only its own fields. Each notification
 * starts a timeout check that ends the call if it is still unanswered. Ending starts the lazy
 * autoEndJob, which leaves the screen in a way that depends on isIncoming. Only coroutines
 * launched with exceptionHandler log their failures and post them to the navigator.
 */
package app.intercom5

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.R
import app.flag.CallRouter
import app.intercom.IntercomScreenState
import app.logger.Logger
import app.notification2.NotificationDisplayer
import app.notification2.UiText
import app.notifications.NotificationsRepository
import app.state3.CallState
import app.state3.Choice
import app.state3.DataSource
import app.state3.Toggle
import docs.api.DocsApi
import intercom2.IntercomGateway
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import navigation4.RootNavigator
import navigation4.postError
import permissions.hasDeniedPermissions
import videostream.FeatureController
import ru.beldevia.lib.mintpermissions.models.MintPermissionResult
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

internal class IntercomCallViewModel(
    private val isVideo: Boolean,
    private val isIncoming: Boolean,
    private val repository: IntercomGateway,
    private val navigator: RootNavigator,
    private val router: CallRouter,
    private val notificationsRepository: NotificationsRepository,
    private val callController: DataSource,
    private val mediaController: Toggle,
    private val permissionsController: DocsApi,
    private val pushHolder: NotificationDisplayer,
    private val featureController: FeatureController
) : ViewModel() {

    /**
     * Only coroutines launched with this handler use it; the launchIn collectors in observeStreams
     * do not carry it.
     */
    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.root.error(exception, "Error caused while Intercom Call")
            navigator.postError(exception)
        }
    }

    /**
     * Requested after a call is accepted; if one is denied, intercom_permission_toast is shown.
     */
    private val requiredPermissions: List<String> = listOf("android.permission.RECORD_AUDIO")

    private val voipNotifications = notificationsRepository.observeVoipNotifications()
    private val callStateFlow = callController.observeState()
    private val videoStateFlow = mediaController.enabled
    /**
     * Starts as isVideo, so a video call is accepted as soon as collection begins; nothing in this
     * class writes to it afterwards.
     */
    private val acceptTrigger = MutableStateFlow(isVideo)

    private val _uiState = MutableStateFlow(createInitialState())
    val uiState: StateFlow<IntercomScreenState> = _uiState.asStateFlow()

    /**
     * Lazy, so the end sequence runs only after onCallEnded starts it. start() on a running or
     * completed job does nothing, so it runs at most once.
     */
    private val autoEndJob = viewModelScope.launch(exceptionHandler, CoroutineStart.LAZY) {
        // If the reported state is anything but Ended, connect() is called before leaving the
        // screen.
        val state: CallState = callController.disconnect()
        Logger.root.warn("CALL STATE = ${state.javaClass.simpleName}")
        if (state != CallState.Ended){
            callController.connect()
        }
        // Outgoing calls replace this screen with the intercom screen; incoming calls pop back
        // instead.
        if (!isIncoming) {
            navigator.replaceScreen(router.intercomScreen())
        } else {
            navigator.goBack()
        }
    }

    /**
     * Runs after every field above is set, so the collectors can already use _uiState and
     * autoEndJob.
     */
    init {
        observeStreams()
    }

    private fun createInitialState() = IntercomScreenState(
        previewLoading = true,
        isZoomSupported = featureController.isEnabled()
    )

    /**
     * Waits 60 s, then reads the state. If it is None, Ringing, Error or null, the call counts as
     * unanswered and is ended. Otherwise it calls itself again, so a state outside the list at 60
     * s is checked again at 120 s, and so on. It runs inside the notification collector, so no
     * further notifications are handled while it waits.
     */
    private suspend fun scheduleAutoEnd() {
        Logger.root.tag("intercom_call").debug("[VIEWMODEL] Scheduling auto-end call")
        val okStates = listOf(CallState.None, CallState.Ringing, CallState.Error, null)
        delay(CALL_TIMEOUT_MILLIS)
        val callState = callController.disconnect()
        if (callState in okStates) {
            Logger.root.tag("intercom_call").debug("[VIEWMODEL] Call auto ended!")
            onCallEnded()
        } else {
            Logger.root.tag("intercom_call").debug("[VIEWMODEL] Call is not ended! Call state is ${callState.label}")
            scheduleAutoEnd()
        }

    }

    private fun observeStreams() {

        // Null gateway states are skipped, so intercomOpenState keeps its last non-null value.
        repository.state.filterNotNull()
            .onEach { state ->
                _uiState.update { current -> current.copy(intercomOpenState = state) }
            }
            .launchIn(viewModelScope)

        voipNotifications
            .onEach { notification ->
                Logger.root.tag("intercom_stream").info("Notification = $notification")
                _uiState.update { current ->
                    current.copy(
                        title = notification.title,
                        subtitle = notification.body,
                        previewUrl = notification.streamUrl
                    )
                }
                scheduleAutoEnd()
            }
            .launchIn(viewModelScope)

        // Flow2 passes only true values, and MutableStateFlow drops repeated equal values, so
        // acceptCall runs once each time the trigger changes to true.
        Flow2(acceptTrigger)
            .onEach {
                acceptCall()
            }
            .launchIn(viewModelScope)

        // Every state is copied into uiState before the filter, so only Ended reaches onCallEnded.
        callStateFlow
            .onEach { state ->
                _uiState.update { current -> current.copy(callState = state) }
            }
            .filterIsInstance(CallState.Ended::class)
            .onEach {
                onCallEnded()
            }
            .launchIn(viewModelScope)

        videoStateFlow.onEach { state ->
            Logger.root.tag("INTERCOM VIDEO").v("Video state = $state")
            // videoEnabled is true only for ChoiceSecond and ChoiceThird; the raw value is kept in
            // videoState.
            _uiState.update {
                it.copy(
                    videoEnabled = state == Choice.ChoiceThird || state == Choice.ChoiceSecond,
                    videoState = state
                )
            }
        }.launchIn(viewModelScope)
    }

    /**
     * The toast needs both a denied result and a non-null resource; in every other case the
     * results are only logged.
     */
    private fun handlePermissions(permissions: List<String>, @StringRes toastContentRes: Int?) {
        viewModelScope.launch(exceptionHandler) {
            val results: List<MintPermissionResult> = permissionsController.requestPermissions(permissions)
            val toastContent: UiText? = toastContentRes?.let { UiText.ResIdText(it) }
            Logger.root.debug("Toast content is: $toastContent")
            if (results.hasDeniedPermissions() && toastContent != null) {
                navigator.showMessage(toastContent)
            } else {
                results.forEach { Logger.root.debug("Permission result is: $it") }
            }
        }
    }

    /**
     * The states None, Error and Ended mean there is no call to accept, so only a warning is
     * logged. Otherwise the screen is marked accepted and the current videoEnabled is passed to
     * setEnabled. Permissions are requested in a separate coroutine, so this job does not wait for
     * the user's answer.
     */
    fun acceptCall() = viewModelScope.launch(exceptionHandler) {
        router.closeIntercomChat()
        val callState = callController.disconnect()
        Logger.root.tag("intercom_call").debug("onCallAccepted() called with state $callState")
        val errorStates = listOf(CallState.None, CallState.Error, CallState.Ended)
        if (callState in errorStates) {
            Logger.root.tag("intercom_call").warn("Can't accept incoming call! Call State = $callState")
        } else {
            _uiState.update { state -> state.copy(isAccepted = true) }
            callController.setEnabled(_uiState.value.videoEnabled)
            handlePermissions(requiredPermissions, R.string.intercom_permission_toast)
        }
    }

    /**
     * The notification cancel and setEnabledState(true) run on every call; only the job start is
     * guarded.
     */
    fun onCallEnded() {
        pushHolder.cancelNotification()
        mediaController.setEnabledState(true)
        Logger.root.tag("intercom_call").debug("onCallEnded() called")
        if (autoEndJob.isActive) return
        autoEndJob.start()
    }

    fun resetState() {
        _uiState.update { current -> current.copy(soundEnabled = false) }
    }

    /**
     * The flag is written to previewLoading; soundEnabled is left as it is.
     */
    fun setAudioEnabled(enabled: Boolean) {
        _uiState.update { current -> current.copy(previewLoading = enabled) }
    }

    /**
     * Suspends until voipNotifications yields a value. A null intercomId makes requireNotNull
     * throw, and exceptionHandler then logs the error and posts it.
     */
    fun endIntercomCall() = viewModelScope.launch(exceptionHandler) {
        router.openIntercomChat()
        val notification = voipNotifications.first()
        val intercomId = requireNotNull(notification.intercomId)
        repository.openIntercom(intercomId)
    }

    /**
     * Compare-and-set loop: the flipped value is sent to mediaController and then committed only
     * if uiState has not changed since it was read. If another update landed in between, the loop
     * retries with the new state, so setEnabledState can run more than once. For example,
     * soundEnabled false leads to setEnabledState(true) and a commit of true.
     */
    fun toggleAudio() = viewModelScope.launch(exceptionHandler) {
        while (true) {
            val current = _uiState.value
            val newValue = !current.soundEnabled
            Logger.root.tag("intercom_call").debug("TOGGLE AUDIO = $newValue")
            mediaController.setEnabledState(newValue)
            if (_uiState.compareAndSet(current, current.copy(soundEnabled = newValue))) break
        }
    }

    companion object {
        private const val CALL_TIMEOUT_MILLIS = 60_000L
    }

}

// Passes on only the true values of the wrapped flow.
private class Flow2(
    private val flow: Flow<Boolean>
) : Flow<Boolean> {
    /**
     * The downstream collector is wrapped, so each upstream value goes through the filter in emit.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(FlowCollector2(collector))
    }

    private class FlowCollector2(
        private val collector: FlowCollector<Boolean>
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // For the input false, true, false, a single true reaches the downstream collector.
            if (value) collector.emit(value)
        }
    }
}
