/*
 * Loads the operation history groups once, when the view model is created, and publishes them as a
 * read-only screen state that starts out loading. The load runs in the view model scope with a
 * handler that posts any failure to the navigator and clears the loading flag. Going back calls
 * the navigator's reset.
 */
package app.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.history4.ScreenState
import app.loyalty.OperationHistoryRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation4.RootNavigator
import navigation4.postError
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class OperationHistoryViewModel(
    private val repository: OperationHistoryRepository,
    private val navigator: RootNavigator,
) : ViewModel() {

    private val operationsState = MutableStateFlow(ScreenState(isLoading = true))
    val uiState: StateFlow<ScreenState> = operationsState.asStateFlow()

    private val exceptionHandler = HistoryExceptionHandler()

    /**
     * Passed as the launch context, this handler receives a failing repository call, so loading
     * still ends and the state keeps whatever items it already held.
     */
    private inner class HistoryExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            navigator.postError(exception)
            operationsState.update { it.copy(isLoading = false) }
        }

    }

    /**
     * Loading starts at construction, so the first change after the initial loading state comes
     * from loadOperations.
     */
    init {
        loadOperations()
    }

    private fun loadOperations() = viewModelScope.launch(exceptionHandler) {
        val items = repository.getOperationHistoryGroups()
        operationsState.update { it.copy(items = items, isLoading = false) }
    }

    fun navigateBack() {
        navigator.resetNavigation()
    }
}
