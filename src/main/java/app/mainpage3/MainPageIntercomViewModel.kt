/*
 * Holds the main-page intercom section's state in a StateFlow, fed by the repository's observed
 * intercom unless the new-intercom feature is enabled, in which case loading is simply turned off.
 * While observing, the refresher re-runs observation on refresh and sends its errors to
 * handleError. A door request moves the main intercom through Pending, then Opened for five
 * seconds, then Closed. Failures inside launched actions reset the state to Closed and post the
 * error through the navigator.
 */
package app.mainpage3

import mainpage.MainPageFeaturesController
import ui.pullrefresh.Refresher
import app.mainpage2.IntercomRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.beldevia.data.exceptions.PremiseNotSelectedException
import com.beldevia.data.model.domain.lorratec.IntercomOpenState
import com.beldevia.data.model.domain.lorratec.IntercomV2
import feature.payments.PaymentsScreen
import intercom.actions.IntercomActions
import daltevel.LorratecSectionState
import java.util.concurrent.TimeUnit
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation4.RootNavigator
import navigation4.postError

class MainPageIntercomViewModel(
    private val repository: IntercomRepository,
    private val navigator: RootNavigator,
    private val router: PaymentsScreen,
    private val refresher: Refresher,
    mainPageFeaturesController: MainPageFeaturesController,
    private val intercomActions: IntercomActions,
) : ViewModel() {

    /**
     * Shared by openChat and requestIntercom, so a failure in either lands in the same
     * Closed-plus-error path.
     */
    private val exceptionHandler = IntercomExceptionHandler()

    /**
     * Starts in loading with a placeholder main intercom whose id is empty until the repository
     * first emits.
     */
    private val _uiState = MutableStateFlow(createInitialUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Keeps at most one collector alive, because observeMainIntercom cancels the previous job
     * before launching a new one on each refresh.
     */
    private var observeJob: Job? = null

    init {
        if (!mainPageFeaturesController.isNewIntercomEnabled()) {
            observeMainIntercom()
            refresher.register(viewModelScope, "MainPage:IntercomSection", ::observeMainIntercom, ::handleError)
        } else {
            hideLoading()
        }
    }

    private fun observeMainIntercom() {
        observeJob?.cancel()
        observeJob = repository.observeLorratec()
            .onEach {
                _uiState.updateIntercom(it)
            }
            .catch {
                handleError(it)
            }
            .launchIn(viewModelScope)
    }

    private fun createInitialUiState() = LorratecSectionState(
        isLoading = true,
        hasError = false,
        mainIntercom = IntercomV2(
            id = "",
            title = "",
            name = null,
            preview = null,
            stream = "",
            isMainEntrance = true,
            isWidgetAbsent = false,
            openState = IntercomOpenState.Closed,
            areNotificationsEnabled = null
        )
    )

    /**
     * Loading is cleared first on both paths. PremiseNotSelectedException only hides the router's
     * loader, and every other error goes to the refresher.
     */
    private fun handleError(error: Throwable) {
        hideLoading()
        if (error is PremiseNotSelectedException) {
            router.hideLoader()
        } else {
            refresher.onError(error)
        }
    }

    private fun hideLoading() {
        // Sets hasError as well as clearing isLoading; only updateIntercom, on the next emission,
        // clears hasError again.
        _uiState.update { it.copy(isLoading = false, hasError = true) }
    }

    // Shows the intercom as opened for the given time, then as closed again.
    private suspend fun openIntercomTemporarilyImpl(duration: Long) {
        _uiState.updateIntercomState(IntercomOpenState.Opened(5))
        delay(duration)
        _uiState.updateIntercomState(IntercomOpenState.Closed)
    }

    /** The section's title: the intercoms page. */
    fun openLorratecScreen() {
        intercomActions.openIntercomMain()
    }

    fun tryOpenDoor() {
        requestIntercom()
    }

    /** The intercom card: its stream screen. */
    fun openLorratecStreamScreen() {
        openChat()
    }

    fun onIntercomClick() {
        router.showLoader()
    }

    fun openChat() {
        viewModelScope.launch(exceptionHandler) {
            router.openChat(uiState.value.mainIntercom)
        }
    }

    fun requestIntercom(): Job {
        return viewModelScope.launch(exceptionHandler) {
            _uiState.updateIntercomState(IntercomOpenState.Pending)
            // Read after Pending is set; before the first emission this is the placeholder's empty
            // id.
            val intercomId = _uiState.value.mainIntercom.id
            repository.fetchIntercom(intercomId, ignoreLocalData = false)

            // Skipped if fetchIntercom throws, in which case the exception handler sets the state
            // to Closed instead.
            openIntercomTemporarilyImpl(OPEN_DURATION_MILLIS)
        }
    }

    private fun MutableStateFlow<LorratecSectionState>.updateIntercom(intercom: IntercomV2) = update {
        it.copy(
            isLoading = false,
            hasError = false,
            mainIntercom = intercom
        )
    }

    private fun MutableStateFlow<LorratecSectionState>.updateIntercomState(state: IntercomOpenState) {
        // Copies only openState into the current main intercom, and the update keeps every other
        // section field.
        val intercom = value.mainIntercom.copy(openState = state)
        update {
            it.copy(
                mainIntercom = intercom
            )
        }
    }

    companion object {
        /**
         * 5 seconds, which is 5000 ms.
         */
        private val OPEN_DURATION_MILLIS = TimeUnit.SECONDS.toMillis(5L)
    }

    private inner class IntercomExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Forces Closed whatever state the failure interrupted, for example Pending after a
            // failed fetch.
            _uiState.updateIntercomState(IntercomOpenState.Closed)
            navigator.postError(exception)
        }
    }
}
