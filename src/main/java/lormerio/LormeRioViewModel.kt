/*
 * Loads the blocks of one report as soon as the ViewModel is created and publishes them through a
 * read-only state flow. On success the first block becomes current and the loading and error flags
 * are cleared. Any exception raised in the load coroutine reaches a handler that sets the error
 * flag and forwards the exception to the navigator.
 */
package lormerio

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.blocks.BlocksSectionState
import app.flow.collector.Collector
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation4.RootNavigator
import navigation4.postError
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class LormeRioViewModel(
    private val reportId: Int,
    private val repository: Collector,
    private val navigator: RootNavigator,
) : ViewModel() {

    private val exceptionHandler = CoroutineErrorHandler(this)
    private val state = MutableStateFlow(BlocksSectionState())
    val uiState = state.asStateFlow()

    init {
        loadBlocks()
    }

    private fun loadBlocks(): Job = viewModelScope.launch(exceptionHandler) {
        val blocks = repository.collect(reportId)

        // currentBlock becomes null when the returned list is empty.
        state.update { it.copy(blocks = blocks, currentBlock = blocks.firstOrNull(), loading = false, error = false) }
    }

    /**
     * Keyed as CoroutineExceptionHandler, so launch uses it for uncaught failures in the load
     * coroutine.
     */
    private class CoroutineErrorHandler(private val viewModel: LormeRioViewModel) : AbstractCoroutineContextElement(
        CoroutineExceptionHandler,
    ), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            viewModel.state.update { it.copy(loading = false, error = true) }
            viewModel.navigator.postError(exception)
        }
    }
}
