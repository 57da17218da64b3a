/*
 * On creation, loads premises for one id from the Wallet repository into a SimilarState exposed
 * read-only as uiState. Failures go to the handler, which hands them to postError on the
 * RootNavigator and leaves the state unchanged.
 */
package premise.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.premise4.Wallet
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation4.RootNavigator
import navigation4.postError
import similar.state.SimilarState

internal class PremiseViewModel(
    private val id: String,
    private val repository: Wallet,
    private val navigator: RootNavigator
) : ViewModel() {

    private val exceptionHandler = PremiseExceptionHandler(this)

    private val premiseState = MutableStateFlow(SimilarState())
    val uiState = premiseState.asStateFlow()

    init {
        loadPremises()
    }

    private fun loadPremises(): Job = viewModelScope.launch(exceptionHandler) {
        premiseState.update { currentState ->
            val result = repository.getPremises(id)
            return@update currentState.copy(
                premises = result,
                loading = false
            )
        }
    }

    /**
     * Nested so it can read the view model's private navigator.
     */
    private class PremiseExceptionHandler(
        private val viewModel: PremiseViewModel
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        /**
         * Cancellation is never routed here.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            viewModel.navigator.postError(exception)
        }
    }
}
