/*
 * Loads the city list into a state flow and saves the buyer's city choice. The state starts as a
 * loading placeholder and is replaced once the cities are fetched. Clicking a city or confirming
 * saves a city and posts a filter update into the shared results buffer, plus a changed-city
 * result when a tag is given, then resets navigation. Every coroutine runs with one handler that
 * writes the failure into the UI state and posts it to the navigator.
 */
package citieslist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.callbacks2.ResultListener
import app.cities.CitiesListUiState
import app.cities.setCities
import app.cities.setError
import app.city.City
import app.filter.BuyerChangedCity
import app.filter.CategoryFilter
import app.filter.FilterData
import app.filter.FilterUpdate
import app.history2.BuyerService
import app.resources2.ViewModelCache
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import navigation4.RootNavigator
import navigation4.postError
import ui.state.postContent

class CitiesListViewModel(
    private val tag: String?,
    private val forceSelect: Boolean,
    private val navigator: RootNavigator,
    private val repository: BuyerService,
    private val screenResultsBuffer: ViewModelCache,
    private val callbacks: ResultListener?,
) : ViewModel() {

    private val exceptionHandler: CoroutineExceptionHandler = ExceptionHandler()

    /**
     * Fetched once from the shared buffer under a fixed key, and each saved selection posts a
     * filter update to it.
     */
    private val cityResults = screenResultsBuffer.getViewModel<FilterUpdate>(FilterUpdate::class.java.name, "tag_caldano_change_filter")

    /**
     * Starts at the placeholder, so the UI has seven loading rows until fetchCities returns.
     */
    private val citiesState = MutableStateFlow(populatePlaceholder())

    val uiState: StateFlow<CitiesListUiState<City>> = citiesState

    // Seven empty cities shown while the real list is loading.
    private fun populatePlaceholder() =
        CitiesListUiState(Array(7) { City("", "", "", false) }.toList(), true, null)

    init {
        callbacks?.onCancel()
        observeCities()
    }

    private fun observeCities() = viewModelScope.launch(exceptionHandler) {
        citiesState.setCities(repository.fetchCities())
    }

    fun onCityClicked(city: City) = viewModelScope.launch(exceptionHandler) {
        applySelection(city)
        callbacks?.onError(city.name)
        navigator.resetNavigation()
    }

    fun onConfirm() = viewModelScope.launch(exceptionHandler) {
        // A city is saved only when forceSelect is set. applySelection then needs a selected city
        // in the state, or it throws, and the handler reports the error before callbacks or
        // navigation run.
        if (forceSelect) {
            applySelection()
        }

        callbacks?.onComplete()
        navigator.resetNavigation()
    }

    // Without an explicit city the one currently marked as selected is saved.
    private suspend fun applySelection(city: City? = null) {
        val cityToSave = city
            ?: citiesState.value.cities.firstOrNull { it.isSelected }
            ?: throw IllegalArgumentException("city not selected")

        repository.saveCity(cityToSave)
        cityResults.postContent(
            FilterUpdate(
                FilterData(cityId = cityToSave.id, type = CategoryFilter.ALL),
                replaceExisting = false
            )
        )

        // The changed-city result is keyed by the tag, so without a tag only the filter update is
        // posted.
        tag?.let {
            screenResultsBuffer
                .getViewModel<BuyerChangedCity>(BuyerChangedCity::class.java.name, tag)
                .postContent(BuyerChangedCity(cityToSave.id, cityToSave.name, cityToSave.slug))
        }
    }

    private inner class ExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // The failure goes both into the screen state and to the navigator, so the list shows
            // it and the navigator gets it too.
            citiesState.setError(exception)
            navigator.postError(exception)
        }
    }
}
