/*
 * Feeds the lorratec section state from the repository. A one-off getLorratec() result is shown
 * first, and then a continuing observeLorratec() flow keeps replacing the data. A shared results
 * buffer entry keyed "refresh_main" delivers Event wrappers, and each one that yields content
 * triggers refreshLorratec(). Every launched coroutine uses ErrorHandler, which clears the loading
 * flag and posts the error through the navigator.
 */
package lorratec

import intercomrouter.IntercomActions
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.daltevel.AllLorratecSectionState
import app.resources2.ViewModelCache
import com.beldevia.data.model.domain.lorratec.IntercomV2
import intercom3.BalanceInteractor
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import navigation4.RootNavigator
import navigation4.postError
import ui.state.Event

class LorratecViewModel(
    private val repository: BalanceInteractor,
    private val router: IntercomActions,
    private val navigator: RootNavigator,
    private val resultsBuffer: ViewModelCache,
) : ViewModel() {

    companion object

    /**
     * Looks up the buffer entry by the boxed Boolean class name and the "refresh_main" key.
     * observeRefresh reads this entry as a flow.
     */
    private val resultLiveData = resultsBuffer.getViewModel<Event, Boolean>(
        Boolean::class.javaObjectType.name,
        "refresh_main"
    )

    private val exceptionHandler = ErrorHandler()
    private val uiState: MutableStateFlow<AllLorratecSectionState> =
        MutableStateFlow(AllLorratecSectionState(isLoading = true))

    val state: StateFlow<AllLorratecSectionState> = uiState.asStateFlow()

    init {
        observeLorratec()
        observeRefresh()
    }

    /**
     * Failures go to ErrorHandler. The state is not updated here directly.
     */
    fun selectIntercom(intercomId: String) = viewModelScope.launch(exceptionHandler) {
        repository.selectIntercom(intercomId)
    }

    fun openIntercom(intercom: IntercomV2) {
        router.openIntercom(intercom)
    }

    /**
     * The initial fetch must finish before observation starts, so a failure in getLorratec() also
     * prevents the continuing updates from being collected.
     */
    private fun observeLorratec() = viewModelScope.launch(exceptionHandler) {
        repository.getLorratec()
            .also { data -> uiState.update { it.copy(isLoading = false, data = data) } }

        fetchLorratec()
    }

    /**
     * Returns as soon as the collection is launched in viewModelScope, so the calling coroutine
     * ends while updates keep arriving until the scope is cleared.
     */
    private suspend fun fetchLorratec() {
        repository.observeLorratec()
            .onEach { data -> uiState.update { it.copy(isLoading = false, data = data) } }
            .launchIn(viewModelScope)
    }

    // Reloads the lorratec whenever a refresh result is delivered
    private fun observeRefresh() {
        resultLiveData
            .asFlow()
            .filterNotNull()
            .mapNotNull { event -> event.getContentIfNotHandled() }
            .onEach {
                // Each refresh runs in its own coroutine with exceptionHandler, so a failure does not stop this collection.
                viewModelScope.launch(exceptionHandler) { repository.refreshLorratec() }
            }
            .launchIn(viewModelScope)
    }

    private inner class ErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            uiState.update { it.copy(isLoading = false) }
            navigator.postError(exception)
        }
    }
}
