/*
 * Keeps the smart-home section's UI state in one StateFlow. Two loaders fill it, started from init
 * and again on each refresh: one job reads a premium flag into bannerDevices, and the other
 * collects the repository's event flow into bannerIntercom. Either loader clears isLoading when it
 * delivers, and a failure can hide the still-empty section through hideEmptySectionOnError. The
 * door-open action drives a per-second countdown on the intercom banner, and a separate error
 * countdown runs if opening fails. Each job field holds the latest launch, so a repeated call
 * cancels the previous one first.
 */
package app.intercom6

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.features.FeaturesController
import app.premise.service.EventSource
import app.service.screens.ServiceScreenApi
import com.beldevia.data.exceptions.PremiseNotSelectedException
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation4.RootNavigator
import navigation4.postError
import smarthome.state.BannerDevices
import smarthome.state.IntercomBannerState
import smarthome.state.IntercomStatus
import smarthome.state.SmartHomeUiState
import timber.log.Timber
import ui.pullrefresh.Refresher

class SmartHomeSectionViewModel(
    private val repository: EventSource,
    private val errorHandler: RootNavigator,
    private val router: ServiceScreenApi,
    private val refresher: Refresher,
    private val featuresController: FeaturesController,
) : ViewModel() {

    /**
     * Used for one-shot actions and countdowns, where a failure is reported through the root
     * navigator and section state is left unchanged.
     */
    private val errorLogHandler = CoroutineExceptionHandler { _, throwable ->
        errorHandler.postError(throwable)
    }

    // Hides the section only while the intercom part is still loading and has produced nothing.
    private val sectionExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        if (dataJob?.isActive == true && _state.value.bannerIntercom == null) {
            hideEmptySectionOnError(throwable)
        } else {
            Timber.d(throwable)
        }
    }

    /**
     * Handler for loadSectionIntercom: if flushing or tracking throws, the button switches to
     * ERROR and timeoutDoorError counts 5 down to 1 before the banner returns to CLOSED.
     */
    private val countdownExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        startCountdown(IntercomStatus.ERROR, MAX_COUNTDOWN) {
            _state.updateSectionState(timeoutDoorError = it)
        }

        Timber.d(throwable)
    }

    /**
     * Declared before init because property initializers run in order and loadData writes to this
     * flow.
     */
    private val _state = MutableStateFlow(createInitialState())
    val state: StateFlow<SmartHomeUiState> = _state

    private var countdownJob: Job? = null
    private var dataJob: Job? = null
    private var premiseJob: Job? = null
    private var sectionJob: Job? = null

    init {
        loadData()
        startRefresher()
    }

    fun openPaywall() {
        router.openPaywall()
    }

    fun closeSection() {
        router.start()
    }

    /**
     * Nothing here becomes visible until observeIntercom has set bannerIntercom, because
     * updateSectionState leaves a null banner untouched.
     */
    fun loadSectionIntercom() {
        sectionJob?.cancel()
        sectionJob = viewModelScope.launch(countdownExceptionHandler) {
            _state.updateSectionState(openButtonState = IntercomStatus.OPENING)

            val intercom = repository.flushEvents()

            repository.trackEvent(intercom.id)

            // startCountdown launches its own job, so sectionJob completes here, and cancelling
            // sectionJob later does not stop the running countdown.
            startCountdown(IntercomStatus.OPENED, MAX_COUNTDOWN) {
                _state.updateSectionState(timeoutOpenButton = it)
            }
        }
    }

    fun subscribeToIntercom() = viewModelScope.launch(errorLogHandler) {
        val intercom = repository.flushEvents()
        router.showIntercom(intercom)
    }

    private fun createInitialState() = SmartHomeUiState(
        null,
        isLoading = true,
        bannerIntercom = null,
        bannerDevices = null,
        isSmartHomeEnabled = featuresController.isSmartHomeEnabled(),
    )

    /**
     * Null arguments keep the current banner, so a banner can be set or replaced here but never
     * cleared, and every call ends the loading state.
     */
    private fun MutableStateFlow<SmartHomeUiState>.updateState(
        devices: BannerDevices? = null,
        intercom: IntercomBannerState? = null,
    ) {
        update {
            it.copy(
                isLoading = false,
                bannerIntercom = intercom ?: it.bannerIntercom,
                bannerDevices = devices ?: it.bannerDevices,
            )
        }
    }

    /**
     * Works only on an existing intercom banner: when bannerIntercom is null the copy is null and
     * the state stays as it was. Null arguments keep their current values.
     */
    private fun MutableStateFlow<SmartHomeUiState>.updateSectionState(
        openButtonState: IntercomStatus? = null,
        timeoutOpenButton: Int? = null,
        timeoutDoorError: Int? = null,
    ) {
        update {
            it.copy(
                bannerIntercom = it.bannerIntercom?.copy(
                    openButtonState = openButtonState ?: it.bannerIntercom.openButtonState,
                    timeoutOpenButton = timeoutOpenButton ?: it.bannerIntercom.timeoutOpenButton,
                    timeoutDoorError = timeoutDoorError ?: it.bannerIntercom.timeoutDoorError,
                )
            )
        }
    }

    /**
     * Only one countdown runs at a time, because starting one cancels the old one, so an error
     * countdown replaces an open countdown. With start = 5 the callback receives 5, 4, 3, 2, 1 one
     * second apart, and the status then becomes CLOSED.
     */
    private fun startCountdown(
        initStatus: IntercomStatus,
        start: Int,
        updateState: (Int) -> Unit,
    ) {
        countdownJob?.cancel()
        countdownJob = viewModelScope.launch(errorLogHandler) {
            _state.updateSectionState(openButtonState = initStatus)

            for (time in start downTo 1) {
                updateState(time)
                delay(1.seconds)
            }

            // Both timeouts are reset to MAX_COUNTDOWN, whichever one this countdown was driving.
            _state.updateSectionState(
                openButtonState = IntercomStatus.CLOSED,
                timeoutOpenButton = MAX_COUNTDOWN,
                timeoutDoorError = MAX_COUNTDOWN,
            )
        }
    }

    private fun checkPremiumAccess() {
        premiseJob?.cancel()
        // Its failure handler checks dataJob, so an error here hides the section only while the
        // intercom flow is still running with no banner, and otherwise it is only logged.
        premiseJob = viewModelScope.launch(sectionExceptionHandler) {
            val isPremium = repository.clearEvents()

            _state.updateState(devices = BannerDevices(isPremium))
        }
    }

    private fun reportCoroutineError(throwable: Throwable) {
        // Counterpart of sectionExceptionHandler for the intercom flow: a failure hides the
        // section only while premiseJob is still active and bannerDevices is null.
        if (premiseJob?.isActive == true && _state.value.bannerDevices == null) {
            hideEmptySectionOnError(throwable)
        } else {
            Timber.d(throwable)
        }
    }

    /**
     * Clears the loading flag first so the UI stops waiting. It then resets the router for
     * PremiseNotSelectedException and hands every other error to the refresher.
     */
    private fun hideEmptySectionOnError(throwable: Throwable) {
        _state.update { it.copy(isLoading = false) }
        if (throwable is PremiseNotSelectedException) {
            router.reset()
        } else {
            refresher.handleError(throwable)
        }
    }

    /**
     * Runs from init and as the refresher's load callback, and each loader cancels its previous
     * job, so a refresh restarts both.
     */
    private fun loadData() {
        checkPremiumAccess()
        observeIntercom()
    }

    private fun observeIntercom() {
        dataJob?.cancel()
        // Each event is mapped with both timeouts at MAX_COUNTDOWN. Once catch runs the collection
        // ends, and no more events arrive until loadData subscribes again.
        dataJob = repository.eventFlow()
            .onEach {
                val intercom = IntercomMapper.toUiModel(it, MAX_COUNTDOWN, MAX_COUNTDOWN)
                _state.updateState(intercom = intercom)
            }
            .catch { e -> reportCoroutineError(e) }
            .launchIn(viewModelScope)
    }

    /**
     * init ignores the returned Job. loadData and hideEmptySectionOnError become the refresher's
     * load and error callbacks.
     */
    private fun startRefresher(): Job {
        return refresher.startRefreshing(
            scope = viewModelScope,
            tag = "CydeRia:SmartHomeSection",
            load = ::loadData,
            error = ::hideEmptySectionOnError,
        )
    }

    companion object {
        /**
         * Seconds in each countdown, and the resting value of both timeouts.
         */
        private const val MAX_COUNTDOWN = 5
    }
}
