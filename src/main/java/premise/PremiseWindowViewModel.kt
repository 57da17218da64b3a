/*
 * Loads one premise's window view data when the view model is created and exposes it as a state
 * flow that starts as loading. One coroutine in viewModelScope fetches from the repository and
 * stores the result. On failure, the exception handler clears the loading flag, leaves data null
 * and logs the error.
 */
package premise

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import app.data.remote.PremiseRepository

/**
 * Window view page view model
 * @property premiseId premise/property uid
 * @property repository source of the premise window view data
 */
class PremiseWindowViewModel(
    private val premiseId: String,
    private val repository: PremiseRepository
) : ViewModel() {

    /**
     * Declared before mutableState, but it reads mutableState only when a launched coroutine
     * fails, after all fields exist.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        mutableState.update {
            it.copy(isLoading = false)
        }
        Logger.error(exception)
    }

    private val mutableState = MutableStateFlow(createInitialState())
    val state: StateFlow<WindowViewPageState> = mutableState

    /**
     * Sits after the fields so the handler and state exist before the single fetch starts.
     */
    init {
        loadPremise()
    }

    private fun createInitialState() = WindowViewPageState(isLoading = true, data = null)

    private fun loadPremise() = viewModelScope.launch(exceptionHandler) {
        val data = repository.fetchPremise(premiseId)
        mutableState.update {
            it.copy(isLoading = false, data = data)
        }
    }
}
