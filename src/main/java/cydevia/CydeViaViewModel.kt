/*
 * Loads one premise's window view config when it is created and publishes the result through a
 * state flow that starts in loading.
 */
package cydevia

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import outages.data.BuyerRepository

class CydeViaViewModel(
	private val premiseId: String,
	private val repository: BuyerRepository,
) : ViewModel() {

	private inner class ErrorHandler(
		coroutineExceptionHandler: CoroutineExceptionHandler.Key
	) : AbstractCoroutineContextElement(coroutineExceptionHandler), CoroutineExceptionHandler {
		override fun handleException(context: CoroutineContext, exception: Throwable) {
			// On failure only loading is cleared and data stays null, which the UI then reports as
			// an unexpected state.
			_stateFlow.update { it.copy(isLoading = false) }
			Logger.error(exception)
		}
	}

	private val exceptionHandler = ErrorHandler(CoroutineExceptionHandler)

	private val _stateFlow = MutableStateFlow(initialState())
	val stateFlow: StateFlow<CydeViaState> = _stateFlow

	/**
	 * exceptionHandler and _stateFlow are declared above this block, so they are initialized
	 * before loadPremise uses them; moving them below it would leave them null here.
	 */
	init {
		loadPremise()
	}

	private fun initialState(): CydeViaState =
		CydeViaState(
			isLoading = true,
			data = null,
		)

	private fun loadPremise() =
		viewModelScope.launch(exceptionHandler) {
			val config = repository.getPremiseConfig(premiseId)

			_stateFlow.update {
				it.copy(
					isLoading = false,
					data = config,
				)
			}
		}
}
