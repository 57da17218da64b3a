/*
 * Loads the object list into a StateFlow when created and handles the user picking an object. A
 * pick posts a catalog page switch and a matching filter to shared channels from the cache,
 * notifies the optional listener, and navigates back. Load failures go through the nested handler,
 * which reports the error to the navigator and clears the loading flag.
 */
package app.pager

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.fragments.FragmentRouter
import app.filter.FilterData
import app.filter.FilterUpdate
import app.geo.BuyerOfficeApi
import app.logger.Logger2
import app.nav2.NavSection
import app.objects.state.ObjectsSectionState
import projectinfo.ProjectInfoListener
import app.project2.ObjectData
import app.resources2.ViewModelCache
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation4.RootNavigator
import ui.state.postContent

class PagerViewModel(
    private val navigator: RootNavigator,
    private val router: FragmentRouter,
    private val repository: BuyerOfficeApi,
    private val resultsBuffer: ViewModelCache,
    private val listener: ProjectInfoListener?
) : ViewModel() {

    // Internal mutable state
    private val _uiState = MutableStateFlow<ObjectsSectionState>(ObjectsSectionState())

    /**
     * Публичный read-only StateFlow.
     */
    val uiState: StateFlow<ObjectsSectionState> = _uiState.asStateFlow()

    /**
     * Passing the CoroutineExceptionHandler key puts this element in the context's
     * exception-handler slot, so launch routes uncaught failures to it.
     */
    private val exceptionHandler = PagerExceptionHandler(CoroutineExceptionHandler, this)

    init {
        loadState()
    }

    /**
     * Runs once from init. On success the loading flag is cleared here; on failure the exception
     * handler clears it.
     */
    private fun loadState() = viewModelScope.launch(exceptionHandler) {
        _uiState.update {
            it.copy(
                data = repository.getObjects(),
                loading = false
            )
        }
    }

    /**
     * Steps run in a fixed order: page switch, filter, listener callback, then goBack.
     */
    fun openObject(objectData: ObjectData) {
        val navTag = NavSection::class.java.name
        val navChannel = resultsBuffer.getViewModel<NavSection>(navTag, "tag_caldano_change_page")
        val nav = NavSection.CATALOG
        navChannel.postContent(nav)

        val projectId = objectData.miriTro.id
        // Null if loading has not finished or failed. A null or empty value is logged and then
        // posted as an empty string.
        val cityId = _uiState.value.data?.cityId
        if (cityId.isNullOrEmpty()) {
            Logger2.instance.warn("city id not found")
        }
        val projectFilterId = _uiState.value.data?.projectFilterId
        // Only null is checked, so an empty id still becomes a one-element list.
        val projectFilter = if (projectFilterId == null) {
            Logger2.instance.warn("project filter id not found")
            null
        } else {
            listOf(projectFilterId)
        }

        val filter = FilterData(cityId = cityId.orEmpty(), type = objectData.miriTro, project = projectFilter)
        val typeTag = FilterUpdate::class.java.name
        // Same type name and tag as in CatalogDeepLinkHandler.
        val filterChannel = resultsBuffer.getViewModel<FilterUpdate>(typeTag, "tag_caldano_change_filter")
        val filterUpdate = FilterUpdate(data = filter)
        filterChannel.postContent(filterUpdate)

        listener?.onObjectsClick(projectId)
        router.goBack()
    }

    class PagerExceptionHandler(
        key: CoroutineContext.Key<CoroutineExceptionHandler>,
        private val viewModel: PagerViewModel
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        /**
         * Being nested inside PagerViewModel lets this handler reach the private navigator and
         * _uiState.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            viewModel.navigator.postError(exception)
            viewModel._uiState.update { it.copy(loading = false) }
        }
    }
}
