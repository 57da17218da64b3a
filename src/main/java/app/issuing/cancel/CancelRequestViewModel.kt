/*
 * Sends one cancel request and reports how it ended. submitCancelRequest sets the loading flag,
 * awaits the repository, clears the flag and, when the repository returns an error id, asks the
 * router to show it. Anything thrown inside that coroutine goes to the nested handler, which reads
 * this view model's private state and navigator.
 */
package app.issuing.cancel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import canceldata.CancelRequestRepository
import cancelrouting.CancelRequestRouter
import cancelstate.CancelRequestState
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation4.RootNavigator
import navigation.handleError

class CancelRequestViewModel(
    private val repository: CancelRequestRepository,
    private val router: CancelRequestRouter,
    private val navigator: RootNavigator
) : ViewModel() {

    /**
     * Passed to launch, so a failure in submitCancelRequest clears loading instead of leaving the
     * spinner on.
     */
    private val exceptionHandler = ExceptionHandler(CoroutineExceptionHandler.Key, this)

    private val mutableState = MutableStateFlow(value = CancelRequestState(loading = false))
    private val uiState = mutableState.asStateFlow()
    fun getUiState() = uiState

    fun close() {
        router.exit()
    }

    /**
     * Returns the Job so a caller can wait for or cancel the request.
     */
    fun submitCancelRequest(): Job = viewModelScope.launch(exceptionHandler) {
        mutableState.update { it.copy(loading = true) }
        val applyErrorId = repository.cancelRequest()
        mutableState.update { it.copy(loading = false) }
        // A null id shows nothing; loading is already cleared before routing either way.
        if (applyErrorId != null) router.showApplyError(applyErrorId)
    }

    /** Stops the loading state and passes the failure to the navigator. */
    private class ExceptionHandler(
        key: CoroutineExceptionHandler.Key,
        private val viewModel: CancelRequestViewModel
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            viewModel.mutableState.update { it.copy(loading = false) }
            viewModel.navigator.handleError(exception)
        }
    }
}
