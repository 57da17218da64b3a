/*
 * Loads one news page by slug and exposes it as a StateFlow of UI state. Construction starts a
 * load at once, and refresh reloads using the refreshing flag instead of the loading flag.
 * Failures in any coroutine launched here go through the exception handler, which clears both
 * flags, stores the error and logs it. Until the first load succeeds, the state holds placeholder
 * content. openFirstProject posts a catalog section and a filter built from the first catalog
 * filter to holders taken from the shared cache, then calls the router on the main dispatcher.
 */
package app.newsdetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.filter.CategoryFilter
import app.filter.FilterData
import app.filter.FilterUpdate
import app.nav2.NavSection
import app.news.model.NewsContent
import app.news.model.NewsDetailedUiState
import app.remote2.SuspendStringHandler
import app.resources2.ViewModelCache
import app.route.ContentRouter
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import navigation4.RootNavigator
import news.model.NewsPage
import ui.state.postContent

class NewsDetailedViewModel(
    private val contentSlug: String,
    private val navigator: RootNavigator,
    private val router: ContentRouter,
    private val repository: SuspendStringHandler,
    private val resultsBuffer: ViewModelCache,
) : ViewModel() {

    /**
     * Catches exceptions from each coroutine launched in viewModelScope here and turns them into
     * an error state.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, e -> mutableUiState.postError(e) }
    /**
     * Looked up from the shared cache by class name plus tag; openFirstProject posts to this
     * holder and to pageEvents.
     */
    private val filterEvents = resultsBuffer.getViewModel<FilterUpdate>(
        className = FilterUpdate::class.java.name,
        tag = "tag_caldano_change_filter"
    )
    private val pageEvents = resultsBuffer.getViewModel<NavSection>(
        className = NavSection::class.java.name,
        tag = "tag_caldano_change_page"
    )

    /**
     * Starts as loading with placeholder content, so the UI has something to render before the
     * first fetch finishes.
     */
    private val mutableUiState = MutableStateFlow(createPlaceholderState())

    val uiState: StateFlow<NewsDetailedUiState> = mutableUiState


    init {
        launchLoading()
    }


    /**
     * Seven generated tags, "Project 0" through "Project 6", give the placeholder a non-empty tag
     * row.
     */
    private fun createPlaceholderContent(): NewsContent {
        return NewsContent(
            image = "",
            headline = "",
            blocks = emptyList(),
            publication = null,
            dateUntil = null,
            projectsTags = List(7) { "Project $it" },
            slug = ""
        )
    }


    private fun createPlaceholderState(): NewsDetailedUiState {
        return NewsDetailedUiState(
            isLoading = true,
            isRefreshing = false,
            error = null,
            data = createPlaceholderContent(),
            catalogFilters = emptyList(),
        )
    }


    /**
     * Replaces only data and catalogFilters; the loading, refreshing and error fields are left to
     * the caller.
     */
    private suspend fun fetchContent() {

        // If loadItem throws, the update below is skipped and the exception reaches
        // exceptionHandler.
        val page = repository.loadItem(contentSlug)
        mutableUiState.update {
            it.copy(
                data = mapToContent(page),
                catalogFilters = page.catalogFilters
            )
        }
    }


    private fun mapToContent(page: NewsPage): NewsContent {
        return NewsContent(
            image = page.image,
            headline = page.title,
            blocks = page.content,
            publication = page.startDateTime,
            dateUntil = page.endDateTime,
            projectsTags = page.projects.map { it.name },
            slug = contentSlug
        )
    }

    private fun MutableStateFlow<NewsDetailedUiState>.postError(e: Throwable) {
        update {
            it.copy(isLoading = false, isRefreshing = false, error = e)
        }
        Logger.log(e)
    }

    private fun MutableStateFlow<NewsDetailedUiState>.updateLoading(isLoading: Boolean) = update {
        it.copy(isLoading = isLoading, error = null)
    }

    private fun MutableStateFlow<NewsDetailedUiState>.updateRefreshing(isRefreshing: Boolean) =
        update {
            // Starting a refresh keeps any current error; ending it clears the error.
            it.copy(isRefreshing = isRefreshing, error = if (isRefreshing) it.error else null)
        }

    /**
     * If fetchContent throws, the call that sets isLoading to false is never reached; postError
     * clears the flag instead.
     */
    private fun launchLoading() = viewModelScope.launch(exceptionHandler) {
        mutableUiState.updateLoading(isLoading = true)
        fetchContent()
        mutableUiState.updateLoading(isLoading = false)
    }

    fun goBack() = navigator.goBack()

    fun refresh() = viewModelScope.launch(exceptionHandler) {
        mutableUiState.updateRefreshing(isRefreshing = true)
        fetchContent()
        mutableUiState.updateRefreshing(isRefreshing = false)
    }

    fun openFirstProject() = viewModelScope.launch(exceptionHandler) {
        // first() throws on an empty list, and the handler then records that exception as the
        // screen error.
        val data = uiState.value.catalogFilters.first()

        pageEvents.postContent(NavSection.CATALOG)

        filterEvents.postContent(
            FilterUpdate(
                data = FilterData(
                    cityId = data.city,
                    type = CategoryFilter.ALL,
                    project = data.projects
                )
            )
        )

        withContext(Dispatchers.Main) {
            router.openSolsaNia()
        }
    }
}
