/*
 * Keeps the info section of one premise in a StateFlow, loading it from ImageRepository once on
 * creation and again on every repository change event. Each load runs in viewModelScope with a
 * shared exception handler that turns a failure into an error state and passes the exception to
 * RootNavigator. Renaming pushes a PremiseRoute to the navigator.
 */
package nortavia

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.premise.info.ImageRepository
import app.premise.nav.NortaViaRouter
import app.premise.nav.PremiseRoute
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation4.RootNavigator
import navigation4.postError
import drasatix.InfoSectionState
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class InfoSectionViewModel(
    private val premiseId: String,
    private val repository: ImageRepository,
    private val router: NortaViaRouter,
    private val navigator: RootNavigator
) : ViewModel() {

    private val stateFlow = MutableStateFlow(InfoSectionState())
    val state = stateFlow.asStateFlow()
    private val exceptionHandler = ErrorHandler()

    /**
     * This block must stay below stateFlow and exceptionHandler, because Kotlin runs property
     * initializers and init blocks in declaration order.
     */
    init {
        loadInfo()
        observeChanges()
    }

    companion object

    fun changeName(name: String) {
        val route = PremiseRoute(
            name,
            premiseId,
            "InfoSectionViewModel:tag_change_name_finish",
        )
        navigator.setScreen(route)
    }

    private fun loadInfo() {
        // If getInfoSection throws, the final update is skipped, and ErrorHandler clears isLoading
        // and sets isError instead.
        viewModelScope.launch(context = exceptionHandler) {
            // isError is reset so that a reload after a failure shows loading rather than the
            // earlier error.
            stateFlow.update { it.copy(isLoading = true, isError = false) }
            val data = repository.getInfoSection(premiseId)
            stateFlow.update { it.copy(isLoading = false, data = data) }
        }
    }

    // Reloads the section whenever the repository reports a change.
    private fun observeChanges() {
        repository.changes()
            .onEach { loadInfo() }
            .launchIn(viewModelScope)
    }

    private inner class ErrorHandler :
        AbstractCoroutineContextElement(key = CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            stateFlow.update { it.copy(isLoading = false, isError = true) }
            navigator.postError(exception)
        }
    }

}
