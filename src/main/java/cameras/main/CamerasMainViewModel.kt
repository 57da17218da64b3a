/*
 * Holds the cameras main screen state and fills it from NortaViaSource. The init block starts
 * three independent coroutines that each fetch one value (address title, camera availability,
 * service-company flag). Each one merges its value into the shared StateFlow through update, so
 * they can finish in any order. Failures in those loads go to ClearErrorHandler, which clears
 * loading and posts the error through the navigator. The refresh in startSession uses
 * LogErrorHandler, which clears updateLoading instead. markError and clearError only switch the
 * search flag.
 */
package cameras.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.premise8.NortaViaSource
import cameras2.CamerasMainState
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import navigation4.RootNavigator
import navigation4.postError
import analytics.Analytics

class CamerasMainViewModel(
    private val router: Analytics,
    private val navigator: RootNavigator,
    private val repository: NortaViaSource,
) : ViewModel() {
    private val mutableState = MutableStateFlow(CamerasMainState())
    val state: StateFlow<CamerasMainState> = mutableState.asStateFlow()

    /**
     * Both handlers keep a reference to this view model so they can reach its private mutableState
     * and navigator.
     */
    private val errorHandler = ClearErrorHandler(viewModel = this)
    private val baseErrorHandler = LogErrorHandler(viewModel = this)

    init {
        loadTitle()
        observeBooleanState()
        syncEnabledFlag()
    }

    private fun loadTitle() {
        viewModelScope.launch(errorHandler) {
            // update with copy changes only title, so a load that finishes at the same time cannot
            // overwrite the fields set by another load.
            mutableState.update { it.copy(title = repository.fetchAddress()) }
        }
    }

    private fun observeBooleanState() {
        viewModelScope.launch(errorHandler) {
            mutableState.update {
                // Only this load clears loading, so the title and building readiness may still be
                // on their way when loading becomes false.
                it.copy(camerasAvailability = repository.hasCameras(), loading = false)
            }
        }
    }

    private fun syncEnabledFlag() {
        viewModelScope.launch(errorHandler) {
            mutableState.update { it.copy(buildingReadiness = repository.isServiceCompany()) }
        }
    }

    fun clearError() {
        mutableState.update { it.copy(search = false) }
    }

    fun navigateBack() {
        navigator.resetNavigation()
    }

    fun markError() {
        mutableState.update { it.copy(search = true) }
    }

    /**
     * Never reset, so only the first startSession call on a view model instance skips the refresh.
     */
    private var started = false
    fun startSession() {
        viewModelScope.launch(baseErrorHandler) {
            // The first call only marks the session as started.
            if (!started) {
                started = true
                return@launch
            }
            // Example: the first call only sets started; the second and later calls set
            // updateLoading to true, refresh, then set it back to false. If the refresh throws,
            // the reset after it never runs, and LogErrorHandler clears the flag instead.
            mutableState.update { it.copy(updateLoading = true) }
            repository.refreshCameraCache()
            mutableState.update { it.copy(updateLoading = false) }
        }
    }

    /**
     * Passed as a context element to launch, so it receives exceptions that escape the loads
     * started in init.
     */
    private class ClearErrorHandler(val viewModel: CamerasMainViewModel) : AbstractCoroutineContextElement(
        CoroutineExceptionHandler,
    ), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Clears loading so the screen does not keep showing progress after a failed load.
            viewModel.mutableState.update { it.copy(loading = false) }
            viewModel.navigator.postError(exception)
        }
    }

    private class LogErrorHandler(val viewModel: CamerasMainViewModel) : AbstractCoroutineContextElement(
        CoroutineExceptionHandler,
    ), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            viewModel.mutableState.update { it.copy(updateLoading = false) }
            viewModel.navigator.postError(exception)
        }
    }
}
