/*
 * Holds the editable name for a premise rename. updateName caps the length and enables saving only
 * for a non-empty changed name. saveName stores the name in a coroutine, then posts a refresh
 * event keyed by the tag and navigates back. Failures go to the exception handler, which restores
 * the button state and posts the error through the navigator.
 */
package namechange

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import ui.state.postContent
import app.state4.NameChangeState
import navigation4.RootNavigator
import navigation.postError
import app.notification2.RecordingRefreshEvent
import domain.premise.FileStore
import app.resources2.ViewModelCache

class NameChangeViewModel(
    private val premiseId: String,
    currentName: String,
    private val tag: String,
    private val repository: FileStore,
    private val navigator: RootNavigator,
    private val resultsBuffer: ViewModelCache
) : ViewModel() {

    companion object {
        /**
         * updateName ignores longer input, so a 256-character paste leaves the previous name in
         * place.
         */
        private const val NAME_LENGTH_MAX = 255
    }

    private val handler = ExceptionHandler()
    private val _uiStateFlow = MutableStateFlow(NameChangeState(currentName))
    /**
     * This is the baseline for the changed check, and it stays fixed for the view model's life.
     */
    private val initialName: String = currentName

    /**
     * Keyed by the event class name and the tag passed in from the fragment.
     */
    private val fetchResultLiveData = resultsBuffer.getViewModel<RecordingRefreshEvent>(RecordingRefreshEvent::class.java.name, tag)

    val uiState: StateFlow<NameChangeState> = _uiStateFlow.asStateFlow()

    fun updateName(name: String) {
        if (name.length <= NAME_LENGTH_MAX) {
            _uiStateFlow.update { it.copy(name = name, savingAvailable = name.isNotEmpty() && name != initialName) }
        }
    }

    fun goBack() = navigator.goBack()

    fun saveName(name: String) {
        viewModelScope.launch(handler) {
            // Saving stays unavailable while the request runs.
            _uiStateFlow.update { it.copy(savingAvailable = false, loading = true) }
            repository.savePremise(premiseId, name)
            _uiStateFlow.update { it.copy(savingAvailable = true, loading = false) }
            // This runs only after savePremise returns. If it throws, this step and goBack are
            // skipped and the handler runs instead.
            fetchResultLiveData.postContent(RecordingRefreshEvent)
            goBack()
        }
    }

    /**
     * Installed on the save coroutine. It is an inner class so it can reach the state flow and the
     * navigator.
     */
    private inner class ExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            _uiStateFlow.update { it.copy(savingAvailable = true, loading = false) }
            navigator.postError(exception)
        }
    }
}
