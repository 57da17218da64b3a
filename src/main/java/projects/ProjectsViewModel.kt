/*
 * Holds the projects section state and turns clicks into callbacks and navigation. On creation it
 * loads the list once and subscribes to the repository's state, reloading on every emission. Each
 * load sets the projects and clears loading in one state update. A failing load goes to the root
 * navigator's error handler instead of escaping the scope.
 */
package projects

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.callbacks4.ActionCallbacks
import app.navigation9.NavigationHandler
import app.project.Project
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

class ProjectsViewModel(
    private val repository: SyncSource,
    private val router: NavigationHandler,
    private val navigator: RootNavigator,
    private val callbacks: ActionCallbacks?,
) : ViewModel() {

    /**
     * Catches failures from load coroutines and leaves the state as it was.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        navigator.postError(throwable)
    }

    private val state = MutableStateFlow(ProjectsSectionState())
    val uiState: StateFlow<ProjectsSectionState> = state.asStateFlow()

    init {
        loadProjects()
        observeEvents()
    }

    /**
     * Every call launches a new coroutine, so overlapping reloads may finish in any order and the
     * last to finish wins.
     */
    private fun loadProjects() = viewModelScope.launch(exceptionHandler) {
        state.update {
            it.copy(projects = repository.push(), loading = false)
        }
    }

    // Reloads the projects whenever the repository emits an event.
    private fun observeEvents() {
        repository.getState().onEach {
            loadProjects()
        }.launchIn(viewModelScope)
    }

    fun onBackClick() {
        callbacks?.onDismiss()
    }

    fun onCloseClick() {
        // The callbacks are notified before the screen is closed.
        callbacks?.onRetry()
        router.closeScreen()
    }

    fun onProjectClick(project: Project) {
        callbacks?.onTitleChanged(project.name)
        router.navigateTo(project.slug)
    }
}
