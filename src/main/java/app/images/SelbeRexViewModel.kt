/*
 * Holds the state of a screen that lists one project's offices, and handles that screen's
 * navigation. Offices are fetched on creation, on each city change and on refresh. Every load runs
 * in viewModelScope under one shared exception handler. When no city is selected, that handler
 * sends the user to the main screen; for any other error it clears the loading flags and reports
 * the error. The UI observes uiState and calls the public methods for refresh, back, project and
 * map actions.
 */
package app.images

import logging.Logger2
import app.filter.MapMarkerData
import app.offices.SelbeRexUiState
import app.offices.Coordinates
import app.offices.OfficeCard
import app.offices.toOfficeCards
import app.offices.toOfficeLocation
import projects.OfficeNavigator
import city2.CityRepository
import com.beldevia.data_buyer.exceptions.CityNotSelectedException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import navigation4.RootNavigator

class SelbeRexViewModel(
    private val projectId: String,
    private val projectSlug: String,
    private val navigator: RootNavigator,
    private val router: OfficeNavigator,
    private val repository: CityRepository
) : ViewModel() {

    /**
     * Shared by every load: a missing city is only logged at info level and leads to the main
     * screen, while any other failure stops both spinners and is passed to the root navigator.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        if (exception is CityNotSelectedException) {
            Logger2.info(exception)
            runMapDelay()
        } else {
            Logger2.error(exception)
            _uiState.update { state ->
                state.copy(
                    isLoading = false,
                    isRefreshing = false
                )
            }
            navigator.postError(exception)
        }
    }

    /**
     * Declared after the handler, which works because the handler's lambda reads _uiState only
     * when a failure occurs, after construction.
     */
    private val _uiState = MutableStateFlow(createInitialState())

    val uiState: StateFlow<SelbeRexUiState> = _uiState

    init {
        // Each city change starts a fresh load; loads are launched independently, so overlapping
        // ones may finish in either order.
        repository.observeCityChanges()
            .onEach { loadOffices() }
            .launchIn(viewModelScope)

        loadOffices()
    }

    private fun loadOffices() = viewModelScope.launch(exceptionHandler) {
        _uiState.update { state ->
            state.copy(isLoading = true)
        }

        // If this throws, the update below is skipped; the handler clears isLoading only for
        // errors other than CityNotSelectedException.
        val projects = repository.getOffices(projectId)
        val cards = projects.toOfficeCards()
        _uiState.update { state ->
            state.copy(
                isLoading = false,
                offices = cards
            )
        }
    }

    // Two placeholder cards are shown until the real offices are loaded
    private fun createInitialState(): SelbeRexUiState {
        return SelbeRexUiState(
            isLoading = true,
            isRefreshing = false,
            offices = List(2) { createEmptyOffice() }
        )
    }

    private fun createEmptyOffice(): OfficeCard {
        return OfficeCard(
            id = "",
            address = "",
            schedule = "",
            phone = "",
            coordinates = Coordinates(0.0, 0.0),
            name = "+7",
            projects = emptyList()
        )
    }

    /**
     * Waits 100 ms before opening the main screen, and runs without the shared handler.
     */
    private fun runMapDelay() = viewModelScope.launch {
        delay(100)
        router.openMainScreen()
    }

    fun refreshOffices() = viewModelScope.launch(exceptionHandler) {
        _uiState.update { state ->
            state.copy(isRefreshing = true)
        }

        // join waits for the separate load job; a failure there is handled by that job's own
        // handler, so execution still reaches the reset below.
        loadOffices().join()

        _uiState.update { state ->
            state.copy(isRefreshing = false)
        }
    }

    fun navigateBack() {
        navigator.goBack()
    }

    fun openProject() {
        router.openProjectById(projectSlug)
    }

    fun showOfficeOnMap(office: OfficeCard) {
        val officeCoordinates = office.coordinates
        // Without coordinates no office marker is built, and the map is not opened.
        val officeLocation: MapMarkerData? = officeCoordinates?.let { coordinates ->
            MapMarkerData(
                name = "",
                image = null,
                latitude = coordinates.latitude,
                longitude = coordinates.longitude
            )
        }

        // The project marker comes from the first of the office's projects whose id matches this
        // screen's project, and may be null.
        val relatedProject = office.projects.firstOrNull { project -> project.id == projectId }
        val projectLocation: MapMarkerData? = relatedProject?.let { project ->
            project.toOfficeLocation()
        }

        if (officeLocation != null) {
            router.openOffice(
                officeLocation,
                projectLocation
            )
        } else {
            Logger2.warn("Can't show sale office on map. Check office data is correct: $office")
        }
    }
}
