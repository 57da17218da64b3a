/*
 * Holds the bonus overview state. It starts as loading, fetches bonus info on creation, and
 * fetches again each time a refresh event arrives from the shared cache. A failure in any load
 * goes to one exception handler, which clears the loading flag and posts the error through the
 * root navigator.
 */
package bonus

import feature.loyalty.OverviewSectionState
import app.notification2.RecordingRefreshEvent
import navigation4.RootNavigator
import navigation4.postError
import app.repository.BonusRepository
import app.resources2.ViewModelCache
import app.locks.LockController
import app.logging.Logger
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class BonusViewModel(
    private val tag: String,
    private val repository: BonusRepository,
    private val router: LockController,
    private val navigator: RootNavigator,
    private val resultsBuffer: ViewModelCache
) : ViewModel() {

    private val exceptionHandler = BonusExceptionHandler(CoroutineExceptionHandler)

    /**
     * Starts as loading, so the UI shows progress until the first fetch succeeds or fails.
     */
    private val uiState = MutableStateFlow(
        OverviewSectionState(isLoading = true)
    )

    val state = uiState.asStateFlow()

    init {
        loadBonusInfo()
        observeBonusRefresh()
    }

    /**
     * Each call launches a separate coroutine. On failure, the handler keeps the previous data and
     * only turns loading off.
     */
    private fun loadBonusInfo() = viewModelScope.launch(exceptionHandler) {
        val info = repository.fetchBonusInfo()
        uiState.update { it.copy(isLoading = false, data = info) }
    }

    private fun observeBonusRefresh() {
        // The LiveData is looked up by the event class's full name plus this instance's tag.
        // Converting it to a Flow also emits any value it already holds, which can trigger an
        // extra load right after init.
        val className = RecordingRefreshEvent::class.java.name
        val flow = resultsBuffer
            .getViewModel<RecordingRefreshEvent>(className, tag)
            .asFlow()

        flow.onEach {
            loadBonusInfo()
            Logger.tag("BONUS_RESULT").debug("REFRESH OVERVIEW")
        }.launchIn(viewModelScope)
    }

    fun navigateToDetails() = router.close()

    fun navigateBack() = router.open()

    /**
     * Inner, so it can reach uiState and navigator. It is registered under the standard handler
     * key, so launches that pass it route uncaught errors here.
     */
    private inner class BonusExceptionHandler(
        key: CoroutineExceptionHandler.Key
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            uiState.update { it.copy(isLoading = false) }
            navigator.postError(exception)
        }
    }
}
