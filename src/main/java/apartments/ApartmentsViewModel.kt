/*
 * Holds the apartments screen state and turns clicks into catalog navigation. openPremiseCatalog
 * posts a page change and then a flat-category filter to view models taken from a shared cache,
 * using the city id from the sync source. Any failure in that coroutine goes to the root
 * navigator.
 */
package apartments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import navigation4.RootNavigator
import navigation4.handleError
import app.filter.CategoryFilter
import app.filter.FilterData
import app.filter.FilterUpdate
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.callbacks4.ActionCallbacks
import ui.state.postContent
import app.nav2.NavSection
import project.SyncSource
import app.resources2.ViewModelCache
import app.navigation9.NavigationHandler

class ApartmentsViewModel(
    private val router: NavigationHandler,
    private val resultsBuffer: ViewModelCache,
    private val navigator: RootNavigator,
    private val repository: SyncSource,
    private val onBackViewModel: ActionCallbacks?,
) : ViewModel() {
    private val _state = MutableStateFlow(ApartmentsState())
    val state: StateFlow<ApartmentsState> = _state.asStateFlow()

    /**
     * Any exception thrown inside openPremiseCatalog's coroutine is routed here.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, e ->
        navigator.handleError(e)
    }
    fun refresh() {
        // Does nothing when no callbacks were supplied.
        onBackViewModel?.onClose()
    }
    fun openPremiseCatalog(
        section: String? = null,
    ): Job = viewModelScope.launch(exceptionHandler) {
        // The page switch is posted before the city id is fetched, so if pull throws, the catalog
        // page is already selected but no filter is posted.
        resultsBuffer.getViewModel<NavSection>(
            NavSection::class.java.name, "tag_caldano_change_page"
        ).postContent(
            NavSection.CATALOG
        )
        val filterVM =
            resultsBuffer.getViewModel<FilterUpdate>(
                FilterUpdate::class.java.name,
                "tag_caldano_change_filter"
            )
        val cityId = repository.pull().id
        // With null, sections stays null and onMessage is skipped. With "2", onMessage gets "2"
        // and sections is ["2"].
        val sections = section?.let {
            onBackViewModel?.onMessage(it)
            listOf(section)
        }
        filterVM.postContent(
            FilterUpdate(
                data = FilterData(
                    cityId = cityId,
                    type = CategoryFilter.FLAT,
                    sections = sections,
                ),
            )
        )
    }
}
