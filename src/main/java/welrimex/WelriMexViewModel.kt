/*
 * Holds the button section's state and turns a button tap into a catalog page change plus a filter
 * update. The state starts as a DesktopMonitor and is exposed read-only. selectType notifies the
 * optional callbacks, then posts CATALOG to a shared NavSection holder. Last, it posts a
 * FilterUpdate that pairs the chosen type with the city id from repository.pull().
 */
package welrimex

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.callbacks4.ActionCallbacks
import app.filter.CategoryFilter
import app.filter.FilterData
import app.filter.FilterUpdate
import app.nav2.NavSection
import app.navigation9.NavigationHandler
import app.resources2.ViewModelCache
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import navigation4.RootNavigator
import navigation4.postError
import project.SyncSource
import ui.state.postContent

class WelriMexViewModel(
    private val router: NavigationHandler,
    private val resultsBuffer: ViewModelCache,
    private val repository: SyncSource,
    private val navigator: RootNavigator,
    private val appData: ActionCallbacks?
) : ViewModel() {
    private val mutableState = MutableStateFlow(DesktopMonitor())
    val state = mutableState.asStateFlow()

    private val coroutineExceptionHandler = object : AbstractCoroutineContextElement(
        CoroutineExceptionHandler.Key
    ), CoroutineExceptionHandler {
        // Exceptions left uncaught in selectType's coroutine, for example from repository.pull(),
        // go to the navigator's error reporting.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            navigator.postError(exception)
        }
    }

    fun selectType(type: CategoryFilter) = viewModelScope.launch(coroutineExceptionHandler) {
        appData?.onMessage(type.id)
        // Both holders are looked up by class name and tag, so any code that reads the same tags
        // receives these posts; the page change is posted before the filter.
        resultsBuffer.getViewModel<NavSection>(NavSection::class.java.name, "tag_caldano_change_page")
            .postContent(NavSection.CATALOG)
        resultsBuffer.getViewModel<FilterUpdate>(
            FilterUpdate::class.java.name, "tag_caldano_change_filter"
        ).postContent(FilterUpdate(FilterData(cityId = repository.pull().id, type = type)))
    }
}
