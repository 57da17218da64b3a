/*
 * Holds the complex map state for one project: on creation it loads the catalog and starts
 * listening for filter results. A load fills in data and filter, sets a start camera at zoom 15
 * over the project, and clears loading. Load failures go to the exception handler, which forwards
 * them to the navigator. Filter results arriving in the cache replace the filter. Opening the list
 * hands the current filter to the selection handler under the result key.
 */
package complexmap

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.complexmap.ComplexMapState
import ui.state.onEachContent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.complexmap.ComplexMapFilter
import app.map.PointPosition
import navigation4.RootNavigator
import app.catalog.SuspendStringFetcher
import app.resources2.ViewModelCache
import app.selection.SelectionHandler

class ComplexMapViewModel(
    private val projectId: String,
    internal val navigator: RootNavigator,
    private val router: SelectionHandler,
    private val repository: SuspendStringFetcher,
    private val resultsBuffer: ViewModelCache
) : ViewModel() {

    companion object {
        private const val RESULT_FILTER_KEY = "ComplexMapViewModel:filter_result"
    }

    private var cameraPosition: PointPosition? = null
    /**
     * Receives this during construction; it reads navigator only when a coroutine fails, by which
     * time that constructor property is already set.
     */
    private val exceptionHandler = ComplexMapExceptionHandler(this)
    private val stateFlow = MutableStateFlow(ComplexMapState())
    val uiState = stateFlow.asStateFlow()

    /**
     * Runs after the property initializers above, so both calls can already use stateFlow and
     * exceptionHandler.
     */
    init {
        loadProject()
        observeFilterResults()
    }

    private fun loadProject() = viewModelScope.launch(exceptionHandler) {
        val result = repository.loadCatalog(projectId)
        stateFlow.update {
            it.copy(
                data = result,
                filter = result.startFilter,
                startCameraPosition = PointPosition(
                    zoom = 15f,
                    latitude = result.project.latitude,
                    longitude = result.project.longitude
                ),
                loading = false
            )
        }
    }

    private fun observeFilterResults() {
        // The same key is passed to the router in openComplexListScreen, so filter sets returned
        // under it replace the current filter.
        resultsBuffer.getViewModel<Set<ComplexMapFilter>>(Set::class.java.name, RESULT_FILTER_KEY).asFlow()
            .onEachContent { result ->
                stateFlow.update {
                    it.copy(filter = result)
                }
            }
            .launchIn(viewModelScope)
    }

    fun openComplexListScreen() {
        router.onChanged(
            RESULT_FILTER_KEY,
            projectId,
            stateFlow.value.filter
        )
        // Saves the last reported camera as the start position so the map can reopen there; if no
        // camera move was reported, the previous start position is kept.
        stateFlow.update {
            it.copy(startCameraPosition = cameraPosition ?: it.startCameraPosition)
        }
    }

    fun goBack() {
        navigator.goBack()
    }

    /**
     * Stored without touching the state, so camera moves do not trigger recomposition.
     */
    fun saveCameraPosition(cameraPosition: PointPosition) {
        this.cameraPosition = cameraPosition
    }
}
