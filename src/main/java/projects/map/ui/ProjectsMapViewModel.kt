/*
 * Loads project map data once, when the view model is created, and exposes it to the UI as a
 * read-only state flow. Back and close actions each log their own tracker event, then reset root
 * navigation. Tapping a marker logs its text and opens the slug screen for its id. Errors in the
 * loading coroutine go to the navigator's error handling.
 */
package projects.map.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.fragments2.SlugNavigator
import app.location.Refreshable
import app.map.MapMarker
import app.premises.mapping.ProjectsMapState
import app.resources2.ViewModelCache
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import listener.VoidCallbacks
import navigation4.RootNavigator
import navigation4.handleError

class ProjectsMapViewModel(
    private val navigator: RootNavigator,
    private val repository: Refreshable,
    private val router: SlugNavigator,
    private val resultsBuffer: ViewModelCache,
    private val tracker: VoidCallbacks?
) : ViewModel() {

    /**
     * Any exception thrown by refresh ends up here instead of propagating out of the view model
     * scope.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        navigator.handleError(throwable)
    }

    private val uiState = MutableStateFlow(ProjectsMapState())
    val uiStateFlow = uiState.asStateFlow()

    init {
        loadProjects()
    }

    /**
     * If refresh throws, the update is never applied, so loading keeps its initial value.
     */
    private fun loadProjects(): Job = viewModelScope.launch(exceptionHandler) {
        uiState.update {
            it.copy(projectsInfo = repository.refresh(), loading = false)
        }
    }

    private fun goBack() {
        navigator.resetNavigation()
    }

    fun onBackClicked() {
        // When tracker is null, only the navigation happens.
        tracker?.onProjectsMapBackClick()
        goBack()
    }

    fun onCloseClicked() {
        tracker?.onProjectsMapSystemBack()
        goBack()
    }

    fun openProjectInfo(marker: MapMarker) {
        tracker?.onProjectsMapPointClick(marker.text)
        router.openSlugScreen(marker.id ?: "")
    }

}
