package app.news

import analytics.NewsAndNotificationsAnalytics
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.repository.AccountRepository
import app.auth2.AuthSource
import app.ids.asLiveData
import app.navigation6.IndexedIwTab
import app.zenrevio.NewsDetailsTab
import app.notifications.NotificationsRepository
import app.quiz.QuizRepository
import com.beldevia.data.model.domain.news.News
import com.beldevia.data.model.domain.news.NewsPage
import com.beldevia.data.model.domain.news.NewsType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.*
import logging.Logger2
import navigation4.RootNavigator
import navigation4.showError
import paging.CachedFetcher
import paging.LoadState
import report.ReportRoute
import ui.state.PageKey
import ui.state.PagedContentState
import ui.state.postContent
import ui.state.postContentIfActive

/**
 * Holds the news feed state: every change to queryState starts a page load, and the resulting page
 * states are shared by the LiveData properties and the collectors started in init.
 */
class NewsFeedViewModel(
    private val premiseRepository: AccountRepository,
    private val newsRepository: AuthSource,
    private val quizRepository: QuizRepository,
    private val analytics: NewsAndNotificationsAnalytics,
    private val navigator: RootNavigator,
    private val notificationRepository: NotificationsRepository
) : ViewModel() {

    companion object

    /**
     * Current page number and search text; loads start at page 1 with an empty query.
     */
    private val queryState = MutableStateFlow(NewsPageQuery(pageNumber = 1, query = ""))
    /**
     * Set from the last successful page; loadNextPage does nothing while it is null.
     */
    private var nextPage: Int? = null
    private val newsPagesSource = CachedFetcher {
        premiseRepository.getSelectedProperty()!!.id
    }
    /**
     * transformLatest cancels a load still in progress when a new query arrives, so only the
     * latest request goes on emitting states.
     */
    private val newsPagesFlow = queryState
        .transformLatest { newsPageQuery ->
            emitAll(
                flow<PagedContentState<NewsPage>> {
                    // A LOADING state for the requested page number is emitted before the
                    // repository call.
                    emit(
                        PagedContentState(
                            status = PagedContentState.PageStatus.LOADING,
                            PageKey.Numbered(newsPageQuery.pageNumber)
                        )
                    )
                    // The page is fetched with the current page number and search text, and with
                    // the value returned by newsPagesSource.fetch().
                    val data = newsRepository.verifyCode(
                        pageNumber = newsPageQuery.pageNumber,
                        query = newsPageQuery.query,
                        widget = newsPagesSource.fetch()
                    )
                    emit(
                        PagedContentState(
                            status = PagedContentState.PageStatus.SUCCESS,
                            PageKey.Numbered(newsPageQuery.pageNumber),
                            content = data
                        )
                    )
                }
                    .catch {
                        // A failure on any page becomes a FAILED state carrying the exception, so
                        // the shared flow keeps running for later queries.
                        emit(
                            PagedContentState(
                                status = PagedContentState.PageStatus.FAILED,
                                PageKey.Numbered(newsPageQuery.pageNumber),
                                exception = it
                            )
                        )
                    }
            )
        }
        .distinctUntilChanged()
        .shareIn(viewModelScope, SharingStarted.Eagerly)

    /**
     * Shows the loading indicator only while page 1 loads; loads of later pages are reported
     * through statusFlow instead.
     */
    val isLoadingFlow = newsPagesFlow
        .map { it.isLoading && (it.page as PageKey.Numbered).page == 1 }
        .asLiveData(context = viewModelScope.coroutineContext)

    /**
     * Page-1 states always map to IDLE, so the footer status reflects only the loads of later
     * pages.
     */
    val statusFlow = newsPagesFlow
        .map {
            when {
                (it.page as PageKey.Numbered).page == 1 -> LoadState.IDLE
                it.isLoading -> LoadState.PROGRESS
                it.isFailed -> LoadState.ERROR
                else -> LoadState.IDLE
            }
        }
        .asLiveData(context = viewModelScope.coroutineContext)

    /**
     * Only page-1 states reach this flow. For example, searching "x" first gives ("", 0) while
     * loading, then ("x", 12) when the page reports a total of 12.
     */
    val queryTotalFlow = newsPagesFlow
        .filter { (it.page as PageKey.Numbered).page == 1 }
        .map {
            if (it.isSuccess) {
                QueryResultInfo(it.content.query, it.content.total)
            } else {
                QueryResultInfo("", 0)
            }
        }
        .asLiveData(context = viewModelScope.coroutineContext)

    private val _newsPages = MutableLiveData<NewsData>()
    val newsPages: LiveData<NewsData> get() = _newsPages

    private val _newsStatus = MutableLiveData<List<News>>()
    val newsStatus: LiveData<List<News>> get() = _newsStatus

    private val _queryTotal = MutableLiveData<Int>()
    val queryTotal: LiveData<Int> get() = _queryTotal

    init {
        // Only successful pages update nextPage and the list.
        newsPagesFlow
            .filter { it.isSuccess }
            .onEach {
                Logger2.debug("TESTING on loaded $it")
                nextPage = it.content.nextPage
                // The first page replaces the list, later pages are appended to it
                if ((it.page as PageKey.Numbered).page == 1) {
                    // A fresh mutable list is created, so that later pages can be appended into
                    // it.
                    _newsPages.value = NewsData(it.content.news.toMutableList(), it.content.query)
                } else {
                    // Later pages are appended to the existing list in place, and only the new
                    // items are posted through _newsStatus.
                    _newsPages.value?.news?.addAll(it.content.news)
                    _newsStatus.postContent(it.content.news)
                }
            }
            .launchIn(viewModelScope)

        // Errors are shown only for page 1; a failure on a later page only shows up as ERROR in
        // statusFlow.
        newsPagesFlow
            .filter { it.isFailed }
            .filter { (it.page as PageKey.Numbered).page == 1 }
            .onEach {
                navigator.showError(it.exception)
            }
            .launchIn(viewModelScope)

        // Marks a loaded news item as viewed when either repository reports its id
        merge(newsRepository.observeStatus(), quizRepository.getResults())
            .map { id -> _newsPages.value?.news?.find { it.id == id } }
            .filterNotNull()
            .flowOn(Dispatchers.IO)
            .onEach {
                // flowOn moves only the merge, lookup and null filtering to Dispatchers.IO; this
                // block runs in viewModelScope's context. Matches are looked up only in pages that
                // have already loaded.
                it.viewed = true
                notificationRepository.refresh()
                postContentIfActive(_queryTotal, it.id)
            }
            .launchIn(viewModelScope)
    }

    /**
     * For example, if the last page reported nextPage = 3, this requests page 3 with the same
     * query.
     */
    fun loadNextPage() {
        nextPage?.let {
            queryState.value = queryState.value.copy(pageNumber = it)
        }
    }

    fun refresh() {
        queryState.value = NewsPageQuery(pageNumber = 1, query = queryState.value.query)
    }

    fun clearQuery() {
        queryState.value = NewsPageQuery(pageNumber = 1, query = "")
    }

    /**
     * Setting the same text again is ignored, so the loaded pages are kept.
     */
    fun setQuery(query: String) {
        if (queryState.value.query != query) {
            queryState.value = NewsPageQuery(pageNumber = 1, query = query)
        }
    }

    /**
     * Only NEWS and QUIZ cards are tracked in analytics; ZALRATIA opens a report screen without
     * tracking, and other types are ignored.
     */
    fun onNewsClicked(news: News) {
        when (news.type) {
            NewsType.NEWS -> {
                analytics.trackNewsCardClick(news.id)
                navigator.presentScreen(NewsDetailsTab(news.id))
            }
            NewsType.QUIZ -> {
                analytics.trackQuizCardClick(news.id)
                navigator.presentScreen(IndexedIwTab(news.id))
            }
            NewsType.ZALRATIA -> navigator.presentScreen(ReportRoute(news.id))
            else -> {}
        }
    }

    /**
     * The scroll position is only passed on to analytics.
     */
    fun onPremiseSelected(position: Int) {
        analytics.trackNewsScroll(position)
    }

}
