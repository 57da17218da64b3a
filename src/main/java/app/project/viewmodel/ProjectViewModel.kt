/*
 * Loads the list of other projects once, when the view model is created, and exposes it as a
 * read-only state flow. Both the load and project opening run in viewModelScope with one shared
 * handler. That handler posts any failure to the navigator and clears the loading flag. Clicks and
 * swipes are reported to the optional tracker and are skipped when it is null.
 */
package app.project.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.fragments.FragmentRouter
import app.geo.BuyerOfficeApi
import app.state2.OtherProjectsSectionState
import projectinfo.ProjectInfoListener
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.AbstractCoroutineContextElement
import navigation4.RootNavigator
import navigation4.postError
import ui3.ProjectUi

class ProjectViewModel(
    private val navigator: RootNavigator,
    private val router: FragmentRouter,
    private val repository: BuyerOfficeApi,
    private val tracker: ProjectInfoListener?,
) : ViewModel() {

    private val exceptionHandler = ErrorHandler()

    private val state = MutableStateFlow(
        value = OtherProjectsSectionState()
    )
    val stateFlow = state.asStateFlow()

    init {
        loadState()
    }

    /**
     * Loading is set to false in the same update that stores the data, so observers see both
     * changes together.
     */
    private fun loadState() = viewModelScope.launch(exceptionHandler) {
        state.update { state ->
            state.copy(
                loading = false,
                data = repository.getOtherProjects()
            )
        }
    }

    /**
     * The click is tracked before navigating, so if tracking throws, the router is never called
     * and the error handler takes over.
     */
    fun openProject(project: ProjectUi) = viewModelScope.launch(exceptionHandler) {
        tracker?.onOthersClick(projectName = project.name)
        router.openProject(slug = project.slug)
    }

    fun sendProjectsSwipedEvent() {
        tracker?.onOthersSwipe()
    }

    // Reports the failure through the navigator and ends the loading state.
    private inner class ErrorHandler : AbstractCoroutineContextElement(
        key = CoroutineExceptionHandler
    ), CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable,
        ) {
            navigator.postError(exception)
            state.update { old ->
                old.copy(
                    loading = false
                )
            }
        }
    }
}
