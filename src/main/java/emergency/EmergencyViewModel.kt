/*
 * Loads the emergency section once on creation and again whenever the shared refresher asks,
 * publishing results as a read-only state flow for the UI. Failures reach the state through the
 * coroutine exception handler. A refresh failure also goes through handleError, which additionally
 * reports it to the refresher. Every update copies the previous state, so existing data survives
 * an error. Banner clicks read the current data and route by event count.
 */
package emergency

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.logger.Logger2
import app.mainpage2.EmergencySectionRepository
import app.resources2.ViewModelCache
import com.beldevia.data.model.domain.main_page.EmergencyEvent
import emergency2.EmergencySectionState
import feature.payments.PaymentsScreen
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import ui.pullrefresh.Refresher

class EmergencyViewModel(
    private val router: PaymentsScreen,
    private val repository: EmergencySectionRepository,
    private val refresher: Refresher,
    private val resultsBuffer: ViewModelCache
) : ViewModel() {
    /**
     * Starts with isLoading true so the UI shows a placeholder before the first fetch finishes.
     */
    private val state: MutableStateFlow<EmergencySectionState> = MutableStateFlow(createInitialState())
    val uiState: StateFlow<EmergencySectionState> = state.asStateFlow()

    /**
     * Catches a failure thrown inside the launched fetch, clearing loading and setting the error
     * flag.
     */
    private val exceptionHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            state.update {
                it.copy(isLoading = false, isError = true)
            }
            Logger2.instance.logThrowable(exception)
        }
    }

    /**
     * Placed after the property initializers, so state and exceptionHandler exist before the first
     * fetch starts.
     */
    init {
        fetchSection()
        refresher.register(viewModelScope, "MainPage:EmergencySection", this::refreshSection, this::handleError)
    }

    private fun refreshSection(): Job = fetchSection().apply {
        // Cancellation is excluded so that a cancelled refresh is not reported as an error.
        invokeOnCompletion { cause ->
            if (cause != null && cause !is CancellationException) handleError(cause)
        }
    }

    private fun createInitialState(): EmergencySectionState {
        return EmergencySectionState(isLoading = true, isError = false)
    }

    private fun fetchSection(): Job = viewModelScope.launch(exceptionHandler) {
        repository.getEmergencySection()
            .let { data ->
                Logger2.instance.tag("SECT").log("DATA = $data")
                state.update {
                    it.copy(
                        data = data,
                        isLoading = false,
                        isError = false
                    )
                }
            }
    }

    private fun handleError(exception: Throwable) {
        state.update {
            it.copy(isLoading = false, isError = true)
        }

        Logger2.instance.logError("Error while loading emergency section\n %s", exception.message)

        refresher.onError(exception)
    }

    fun onBannerClicked() {
        uiState.value
            .data
            ?.let { data ->
                if (data.events.size > 1) {
                    router.refresh()
                } else {
                    data.events.firstOrNull()?.let(EmergencyEvent::id)?.let(router::setTimeout)
                }
            }
    }

    companion object
}
