/*
 * Turns the repository's project stream into a ProjectsMapState for the map section and handles
 * taps on it. The init block subscribes for the view model's lifetime, so uiState starts as
 * Loading and then follows each emission. buildState builds markers from projects that have
 * coordinates and chooses the state, and openMap notifies the optional listener before routing.
 */
package projects_map

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.graphics.MarkerProjectBuilder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import projects.ProjectsListener
import app.map.MapMarker
import projects.model.Project
import projects.ProjectsRouter
import app.city2.ProjectsRepository

class ProjectsMapViewModel(
    private val repository: ProjectsRepository,
    private val router: ProjectsRouter,
    private val listener: ProjectsListener?,
) : ViewModel() {

    private val _uiState = MutableStateFlow<ProjectsMapState>(ProjectsMapState.Loading)
    val uiState = _uiState.asStateFlow()

    init {
        // launchIn ties the collection to viewModelScope, so it stops when the view model is
        // cleared.
        repository.getProjectState()
            .onEach { projectsResult ->
                // Without a project list the section stays in the loading state
                _uiState.value = projectsResult?.let { buildState(it) } ?: ProjectsMapState.Loading
            }
            .launchIn(viewModelScope)
    }

    private fun buildState(projects: List<Project>): ProjectsMapState {
        // Projects without both coordinates get no marker
        val markers = projects.mapNotNull { project ->
            val lat = project.location.latitude?.toDouble()
            val lon = project.location.longitude?.toDouble()
            if (lat != null && lon != null) {
                MapMarker(id = project.id, text = project.name, image = MarkerProjectBuilder(project.imageDisplay), latitude = lat, longitude = lon)
            } else {
                null
            }
        }
        // The order matters: with projects [A with coordinates, B without], the result is
        // Data([A]); with [B] alone, it is NoMarkers; with [], it is Empty.
        return when {
            projects.isEmpty() -> ProjectsMapState.Empty
            markers.isEmpty() -> ProjectsMapState.NoMarkers
            else -> ProjectsMapState.Data(markers)
        }
    }

    fun openMap() {
        // The listener is optional, so router.openIntro runs whether or not a listener is set.
        listener?.onProjectsMapClick()
        router.openIntro()
    }
}
