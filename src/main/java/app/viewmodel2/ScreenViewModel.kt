/*
 * Loads a description once at creation and exposes it as a DescriptionSectionState flow. The load
 * runs in viewModelScope under a custom exception handler. On success it stores the data and
 * clears loading. On failure it posts the error through the navigator and clears loading as well.
 */
package app.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.geo.BuyerOfficeApi
import app.fragments.FragmentRouter
import app.description.DescriptionSectionState
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation4.RootNavigator
import navigation.postError

class ScreenViewModel(
    private val navigator: RootNavigator,
    private val router: FragmentRouter,
    private val repository: BuyerOfficeApi
) : ViewModel() {

    private val _uiState = MutableStateFlow(DescriptionSectionState())
    val uiState: StateFlow<DescriptionSectionState> = _uiState.asStateFlow()

    /**
     * Passing the Key gives this element the standard CoroutineExceptionHandler slot, so the
     * launch routes uncaught failures to it.
     */
    private val exceptionHandler = ExceptionHandler(CoroutineExceptionHandler)

    init {
        loadData()
    }

    private fun loadData() = viewModelScope.launch(exceptionHandler) {
        // loadDescription is called inside the update lambda, so it finishes before the new state
        // is written; if it throws, the state is left unchanged here.
        _uiState.update { currentValue ->
            currentValue.copy(data = repository.loadDescription(), loading = false)
        }
    }

    private inner class ExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            navigator.postError(exception)
            _uiState.update { it.copy(loading = false) }
        }
    }
}
