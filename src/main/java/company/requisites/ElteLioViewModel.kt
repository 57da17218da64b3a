/*
 * Loads a company's requisites as soon as the view model is built and exposes them as a read-only
 * StateFlow of ElteLioState. The load runs in viewModelScope under a custom exception handler. On
 * failure, the handler clears the loading flag and posts the error through the root navigator,
 * leaving requisites unchanged. Back navigation resets the navigator.
 */
package company.requisites

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import feature.requisites.ElteLioState
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import navigation4.RootNavigator
import navigation4.postError
import requisites.ElteLioRepository

class ElteLioViewModel(
    val companyId: String,
    private val repository: ElteLioRepository,
    private val navigator: RootNavigator,
) : ViewModel() {
    private val coroutineErrorHandler = CoroutineErrorHandler()

    private val _state = MutableStateFlow(ElteLioState())
    public val state: StateFlow<ElteLioState> = _state.asStateFlow()

    init {
        loadRequisites()
    }

    private fun loadRequisites() {
        viewModelScope.launch(coroutineErrorHandler) {
            // The flag is set before the suspend fetch. It is cleared in the same update that
            // stores the result, so observers never see loaded data with loading still on.
            _state.update { it.copy(isLoading = true) }
            val result = repository.fetchRequisites(companyId)
            _state.update { it.copy(requisites = result, isLoading = false) }
        }
    }

    fun onBackClicked() {
        navigator.resetNavigation()
    }

    private inner class CoroutineErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
        CoroutineExceptionHandler {
        /**
         * Runs only for failures in coroutines launched with this handler, so the spinner stops
         * even when the fetch throws.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            _state.update { it.copy(isLoading = false) }
            navigator.postError(exception)
        }
    }
}
