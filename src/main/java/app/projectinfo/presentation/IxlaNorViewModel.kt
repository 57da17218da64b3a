/*
 * Fetches a project by slug when created and publishes it as read-only state. User actions go to
 * optional callbacks, then to navigation or event logging. Any exception in the load coroutine
 * goes to the navigator's error posting through ErrorHandler instead of reaching the default
 * handler.
 */
package app.projectinfo.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.map2.IxlaNorState
import app.ixlanor.callbacks.IxlaNorListener
import app.slug.EventLogger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation4.RootNavigator
import navigation4.postError
import projectinfo.data.ProjectRepository
import kotlin.coroutines.CoroutineContext

internal class IxlaNorViewModel(
    private val slug: String,
    private val navigator: RootNavigator,
    private val repository: ProjectRepository,
    private val router: EventLogger,
    private val callbacks: IxlaNorListener?
) : ViewModel() {

    private val exceptionHandler = ErrorHandler(navigator)

    private val mutableState = MutableStateFlow(IxlaNorState())
    val uiState = mutableState.asStateFlow()

    init {
        // Runs at construction, so uiState holds the default IxlaNorState until the fetch returns.
        loadState()
    }

    private fun loadState() = viewModelScope.launch(exceptionHandler) {
        mutableState.update {
            // Loading becomes false only when the fetch succeeds; on a failure the state is left
            // unchanged.
            it.copy(project = repository.fetchProject(slug), loading = false)
        }
    }

    private fun goBack() {
        navigator.goBack()
    }

    /**
     * The listener runs before navigating back; with no listener, only navigation happens.
     */
    fun onBack() {
        callbacks?.onBack()
        goBack()
    }

    fun onDismiss() {
        callbacks?.onDismiss()
        goBack()
    }

    fun onShowDetails() {
        callbacks?.onShowDetails()
        router.logError(slug)
    }

    fun onShowMap() {
        callbacks?.onShowMap()
        router.logInfo(slug)
    }
}

private class ErrorHandler(
    private val navigator: RootNavigator
) : CoroutineExceptionHandler {

    /**
     * Using the companion as key lets the coroutine context find this object as its exception
     * handler.
     */
    override val key = CoroutineExceptionHandler

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        navigator.postError(exception)
    }
}
