/*
 * Holds the buyer main screen state as a StateFlow whose city comes from the repository, and
 * reloads it each time the repository's state flow emits. Loads run in viewModelScope under a
 * private exception handler, which forwards failures to the navigator's postError instead of
 * letting them escape. dismiss calls the optional cleanup callback before navigating back.
 */
package buyer.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.callbacks4.ActionCallbacks
import app.navigation9.NavigationHandler
import app.resources2.ViewModelCache
import buyer2.BuyerMainState
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation4.RootNavigator
import navigation4.postError
import project.SyncSource

class BuyerMainViewModel(
    private val navigator: RootNavigator,
    private val repository: SyncSource,
    private val router: NavigationHandler,
    private val resultsBuffer: app.resources2.ViewModelCache,
    private val cleanupHandler: app.callbacks4.ActionCallbacks?,
) : ViewModel() {

    /**
     * Using the CoroutineExceptionHandler companion as the key registers this element as the
     * handler that each launch below finds in its context.
     */
    private val exceptionHandler = BuyerMainExceptionHandler(
        CoroutineExceptionHandler,
        this
    )

    private val stateFlow = MutableStateFlow(buyer2.BuyerMainState())
    val state: StateFlow<buyer2.BuyerMainState> = stateFlow.asStateFlow()

    /**
     * Both properties above must already be set when loadState launches, and Kotlin runs
     * initialisers in declaration order, so this block has to stay below them.
     */
    init {
        loadState()
        observeResults()
    }


    private fun loadState() = viewModelScope.launch(exceptionHandler) {
        stateFlow.update {
            it.copy(city = repository.pull())
        }
    }

    private fun observeResults() {
        // Each emission starts a separate load coroutine, so loads can overlap, and whichever
        // finishes last sets city.
        repository.getState().onEach {
            loadState()
        }.launchIn(viewModelScope)
    }

    fun dismiss() {
        cleanupHandler?.onOpen()
        router.navigateBack()
    }

    private class BuyerMainExceptionHandler(
        key: CoroutineExceptionHandler.Key,
        private val viewModel: BuyerMainViewModel,
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            viewModel.navigator.postError(exception)
        }
    }
}
