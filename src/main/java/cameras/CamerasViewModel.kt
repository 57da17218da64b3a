/*
 * Keeps the cameras section's UI state in a StateFlow and loads the cameras as soon as the
 * ViewModel is built. The refresher is given the same fetch and error functions, so a refresh runs
 * the same path as the first load. A successful fetch replaces the data and clears the error and
 * loading flags. A failure sets the error flag, clears loading and passes the throwable to the
 * navigator.
 */
package cameras

import app.mainpage2.CamerasRepository
import camera2.CamerasState
import feature.payments.PaymentsScreen
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import navigation4.RootNavigator
import ui.pullrefresh.Refresher

class CamerasViewModel(
    private val repository: CamerasRepository,
    private val navigator: RootNavigator,
    private val router: PaymentsScreen,
    private val refresher: Refresher,
) : ViewModel() {

    /**
     * Only the throwable is used, so an exception that escapes a coroutine launched with this
     * handler is handled by handleError.
     */
    private val exceptionHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
        handleError(throwable)
    }
    
    private val stateFlow = MutableStateFlow(CamerasState())

    val scope: StateFlow<CamerasState> = stateFlow.asStateFlow()

    init {
        // Runs once for each ViewModel instance, and it is cancelled with viewModelScope when the
        // ViewModel is cleared.
        viewModelScope.launch(exceptionHandler) { fetchCameras() }

        refresher.refresh(
            coroutineScope = viewModelScope,
            tag = "MainPage:CamerasSection",
            refreshFunction = ::fetchCameras,
            errorChange = ::handleError
        )
    }

    private suspend fun fetchCameras() {
        // The cameras are requested again whenever the state update has to be retried
        stateFlow.update {
            it.copy(
                data = repository.getCameras(),
                error = false,
                isLoading = false
            )
        }
    }

    private fun handleError(error: Throwable) {
        // The data and sectionOpen values stay as they were, so cameras loaded earlier stay in the
        // state alongside the error flag.
        stateFlow.update { it.copy(error = true, isLoading = false) }
        navigator.postError(error)
    }

    companion object
}
