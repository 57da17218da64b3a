/*
 * Holds the UI state of a premise's info section, loading it from the repository on creation and
 * again each time the repository reports a name change. State lives in a MutableStateFlow exposed
 * read-only as uiState. A load sets loading, stores the data and clears loading, while a failure
 * goes through a coroutine exception handler that flags an error and hands the exception to the
 * navigator. Renaming is sent as a navigation event instead of being done here.
 */
package premise.info

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import repository.KeysState
import info.section.InfoSectionState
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
import routing.ServicesRouter
import routing.TagChangeEvent
import navigation4.RootNavigator
import navigation4.postError

class InfoSectionViewModel(
    private val premiseId: String,
    private val repository: KeysState,
    private val router: ServicesRouter,
    private val navigator: RootNavigator
) : ViewModel() {

    private val mutableState: MutableStateFlow<InfoSectionState> = MutableStateFlow(InfoSectionState())
    val uiState: StateFlow<InfoSectionState> = mutableState.asStateFlow()

    /**
     * Holds the view model so a failed load can update its state and report the error.
     */
    private class ExceptionHandler(private val viewModel: InfoSectionViewModel) : AbstractCoroutineContextElement(
        CoroutineExceptionHandler
    ), CoroutineExceptionHandler {

       override fun handleException(
            context: CoroutineContext,
            exception: Throwable
        ) {
            // Clears loading so the state does not stay loading after a failed load.
            viewModel.mutableState.update { it.copy(loading = false, error = true) }
            viewModel.navigator.postError(exception)
        }
    }

    /**
     * Must stay above init: property initializers and init blocks run in text order, so moving
     * init above this line would launch loadInfo before the handler is set.
     */
    private val errorHandler: CoroutineExceptionHandler = ExceptionHandler(this)


    init {
        loadInfo()
        observeNameChanges()
    }

    private fun loadInfo() {
        viewModelScope.launch(errorHandler) {
            // Clears any earlier error before each attempt.
            mutableState.update { it.copy(loading = true, error = false) }
            val data = repository.loadInfoSection(premiseId)
            mutableState.update { it.copy(data = data, loading = false) }
        }
    }

    /**
     * Each emission triggers a full reload, and the collection ends with viewModelScope.
     */
    private fun observeNameChanges() {
        repository.nameChanges()
            .onEach {
                loadInfo()
            }
            .launchIn(viewModelScope)
    }

    fun changeName(name: String) {
        // The last argument is a tag string passed along with the event.
        navigator.sendEvent(TagChangeEvent(name, premiseId, "InfoSectionViewModel:tag_change_name_finish"))
    }

    companion object {
    }
}
