/*
 * Loads one project by slug into a state flow when the view model is built, and routes screen
 * events to an optional listener and the navigator. The load runs in the view model's scope with a
 * private handler that posts any failure through the navigator. Back and close notify the
 * listener, then navigate back.
 */
package app.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.slug.EventLogger
import app.geo.BuyerOfficeApi
import navigation4.RootNavigator
import navigation4.postError
import projectinfo.ProjectInfoListener
import project.state.ProjectInfoState
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class DetailViewModel(
    private val slug: String,
    private val navigator: RootNavigator,
    private val router: EventLogger,
    private val repository: BuyerOfficeApi,
    private val listener: ProjectInfoListener?
) : ViewModel() {

    /**
     * Passed to launch below, so an exception thrown while loading is posted through the navigator
     * rather than crashing.
     */
    private val exceptionHandler = CoroutineErrorHandler(this)

    private val mutableState = MutableStateFlow(ProjectInfoState())
    val state: StateFlow<ProjectInfoState> = mutableState.asStateFlow()

    init {
        loadDetails()
    }

    /**
     * The loaded project replaces only the project field, and copy keeps the rest of the current
     * state.
     */
    private fun loadDetails() = viewModelScope.launch(exceptionHandler) {
        mutableState.update { state ->
            state.copy(
                project = repository.loadProject(slug)
            )
        }
    }

    private fun goBack() {
        navigator.goBack()
    }

    /**
     * With no listener, the notification is skipped but navigating back still happens.
     */
    fun onBackClick() {
        listener?.onProjectInfoBackClick()
        goBack()
    }

    fun onCloseClick() {
        listener?.onProjectInfoSystemBack()
        goBack()
    }

    fun onOpenDetails() {
        listener?.onProjectInfoContactClick()
        router.logError(slug)
    }

    fun onNameSelected(name: String) {
        listener?.onFeatureClick(name)
    }

    /**
     * Calls the listener only when clear is false and text is non-null; for example, ("a", true)
     * and (null, false) both do nothing.
     */
    fun onTextSelected(text: String?, clear: Boolean) {
        (if (clear) null else text)?.let { sentenceMessage ->
            listener?.onFeatureDetailsClick(sentenceMessage)
        }
    }

    fun onRetryClick() {
        listener?.onProjectInfoSwipe()
    }

    private class CoroutineErrorHandler(
        private val viewModel: DetailViewModel
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            viewModel.navigator.postError(exception)
        }
    }
}
