/*
 * Loads one premise's compass config from the repository as soon as the view model is created. The
 * result is exposed as a StateFlow that starts in the loading state. Success stores the config and
 * clears loading. An uncaught failure clears loading through the handler and logs it, leaving data
 * null.
 */
package app.compass

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.logger.Logger2
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import outages.data.BuyerRepository
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class CompassViewModel(
    private val premiseId: String,
    private val repository: BuyerRepository
) : ViewModel() {

    /**
     * This is installed on the launched root coroutine in viewModelScope, so exceptions from
     * loading land here. Cancellation is not routed here.
     */
    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            _state.update { it.copy(isLoading = false) }
            Logger2.logException(exception)
        }
    }

    private val _state: MutableStateFlow<CompassPageState> = MutableStateFlow(createInitialState())
    val state: StateFlow<CompassPageState> = _state

    /**
     * This must stay below `_state`. Otherwise the launch, or the handler, could touch `_state`
     * before it is initialised.
     */
    init {
        loadPremise()
    }

    private fun createInitialState(): CompassPageState {
        return CompassPageState(
            isLoading = true,
            data = null
        )
    }

    private fun loadPremise() = viewModelScope.launch(exceptionHandler) {
        repository.getPremise(premiseId).also { premise ->
            _state.update {
                it.copy(
                    isLoading = false,
                    data = premise
                )
            }
        }
    }

}
