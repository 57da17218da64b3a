/*
 * Holds the main-page intercom section state and handles its clicks. When the feature flag is on,
 * init starts collecting the repository's intercom flow and registers the same collection with the
 * refresher, so a refresh restarts it. Each emission ends loading and stores the intercom, and a
 * flow error goes to handleError. When the flag is off, loading ends at once with the error flag
 * set. Click handlers read the current mainIntercom and do nothing when it is null.
 */
package app.main.lorratec

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.beldevia.data.exceptions.PremiseNotSelectedException
import com.beldevia.data.model.domain.lorratec.IntercomV2
import mainpage.MainPageFeaturesController
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import navigation4.RootNavigator
import navigation.postError
import feature.payments.PaymentsScreen
import intercom.actions.IntercomActions
import ui.pullrefresh.Refresher
import app.mainpage2.IntercomRepository
import app.mitalor.LorratecSectionStateV2

internal class MainPageIntercomViewModel(
    private val repository: IntercomRepository,
    private val navigator: RootNavigator,
    private val router: PaymentsScreen,
    private val refresher: Refresher,
    mainPageFeaturesController: MainPageFeaturesController,
    private val intercomActions: IntercomActions,
) : ViewModel() {

    /**
     * Failures in the launched click coroutines go to the navigator's error display, not to the
     * refresher.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        navigator.postError(throwable)
    }

    private val mutableUiState = MutableStateFlow(initialState())
    val uiState = mutableUiState.asStateFlow()

    /**
     * Kept so each call of observeMainIntercom can cancel the previous collection before starting
     * a new one, leaving at most one active collector.
     */
    private var observeJob: Job? = null

    init {
        if (mainPageFeaturesController.isNewIntercomEnabled()) {
            observeMainIntercom()
            refresher.register(
                scope = viewModelScope,
                key = "MainPage:IntercomSection",
                action = ::observeMainIntercom,
                onError = ::handleError,
            )
        } else {
            // With lorratec disabled nothing is ever collected, so loading has to be ended here
            // or the placeholder would stay.
            clearLoading()
        }

    }

    private fun initialState() = LorratecSectionStateV2(
        isLoading = true,
        hasError = false,
        mainIntercom = null,
    )

    private fun handleError(throwable: Throwable) {
        // Loading is ended with hasError true first. After that, PremiseNotSelectedException only
        // hides the router's loader, and any other error is passed to the refresher.
        clearLoading()
        if (throwable is PremiseNotSelectedException) {
            router.hideLoader()
        } else {
            refresher.onError(throwable)
        }
    }

    /**
     * Sets hasError to true as well as ending loading, including on the disabled-feature path in
     * init.
     */
    private fun clearLoading() {
        mutableUiState.update { state ->
            state.copy(
                isLoading = false,
                hasError = true,
            )
        }
    }

    private fun observeMainIntercom() {
        observeJob?.cancel()
        observeJob = repository.observeIntercom()
            .onEach { intercom ->
                mutableUiState.setIntercom(intercom)
            }
            .catch { throwable -> handleError(throwable) }
            .launchIn(viewModelScope)
    }

    private fun MutableStateFlow<LorratecSectionStateV2>.setIntercom(intercom: IntercomV2?) {
        update { state ->
            state.copy(
                isLoading = false,
                hasError = false,
                mainIntercom = intercom,
            )
        }
    }

    /**
     * Does nothing when no intercom is loaded yet; otherwise it marks that intercom read by its
     * id.
     */
    fun markIntercomRead() = viewModelScope.launch(exceptionHandler) {
        val intercom = mutableUiState.value.mainIntercom ?: return@launch
        repository.markAsRead(intercom.id, true)
    }

    /** The open button: the main intercom's door, over the server. */
    fun onOpenDoorClicked() = viewModelScope.launch(exceptionHandler) {
        val intercom = mutableUiState.value.mainIntercom ?: return@launch
        repository.fetchIntercom(intercom.id, ignoreLocalData = false)
    }

    /** The header: the intercoms page. */
    fun onOpenLorratecListClicked() {
        intercomActions.openIntercomMain()
    }

    /** The view button: the intercom's stream screen. */
    fun openLorratecStreamClicked() {
        onIntercomClick()
    }

    fun onBack() {
        router.showLoader()
    }

    fun onIntercomClick() {
        // Reads uiState, which exposes the same value as mutableUiState, and opens the chat only
        // for a non-null intercom.
        uiState.value.mainIntercom?.let { router.openChat(it) }
    }

    companion object
}
