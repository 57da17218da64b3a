/*
 * Holds the news list state in a StateFlow and fills it from NewsSource. The init block starts the
 * first load, and each later loadCatalog call launches another one in viewModelScope. The loading
 * status object stored in the state performs the load, given the mutable flow and the repository.
 * Failures reach the navigator as posted errors.
 */
package dimens

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.news2.NewsSource
import app.tabs2.TabsRouter
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import navigation4.RootNavigator
import navigation4.postError
import news2.NewsListState

public class NewsListViewModel(
    private val navigator: RootNavigator,
    private val repository: NewsSource,
    private val router: TabsRouter,
): ViewModel() {

    /**
     * This handler is passed as the launch context, so an exception a load does not catch is
     * handed to postError instead of being thrown.
     */
    private inner class ExceptionHandler(): AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            navigator.postError(exception)
        }
    }

    private val exceptionHandler: CoroutineExceptionHandler = ExceptionHandler()
    private val state: MutableStateFlow<NewsListState> = MutableStateFlow(NewsListState())
    public val stateFlow: StateFlow<NewsListState> = state.asStateFlow()

    init {
        loadCatalog()
    }

    /**
     * Calls are not merged, so two quick calls launch two coroutines that read the same status.
     */
    public fun loadCatalog(): Job {
        return viewModelScope.launch(context = exceptionHandler) {
            // The current loading status decides how the next page is fetched
            stateFlow.value.newsLoadingStatus.process(
                flow = state,
                source = repository,
            )
        }
    }

    public fun openNews(slug: String) {
        router.openNews(slug)
    }

}
