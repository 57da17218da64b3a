/*
 * Loads a service's discounts page by page, combining the favorites filter, the search query and
 * the requested page into one shared flow. Each change cancels the running load and starts
 * `pageFlow`, which emits a loading resource and then one of three result states. That flow feeds
 * the derived LiveData for search info, loading and load status. The init block sends failures to
 * the navigator and puts successful pages into `_results`. `currentPage` keeps the repository's
 * next page so `restorePage` can request it again; the reset methods clear it.
 */
package app.discount2

import logging.Logger2
import analytics.BonusesAnalytics
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ids.asLiveData
import app.navigation6.DiscountScreen
import app.news.QueryResultInfo
import com.beldevia.data.model.domain.providedservice.Discount
import dravenor.SearchState
import files.ServiceRepository
import kotlinx.coroutines.flow.*
import navigation4.RootNavigator
import navigation4.postError
import ui.state.Event
import paging.LoadState
import paging.PageTrigger
import paging.Resource
import ui.state.postContent

class ProvidedServiceDiscountsViewModel(
    private val serviceId: String,
    private val bonusesAnalytics: BonusesAnalytics,
    private val serviceRepository: ServiceRepository,
    private val navigator: RootNavigator
) : ViewModel() {

    companion object

    private var currentPage: Int? = null
    private val activeFlag = MutableStateFlow(false)
    private val searchQuery = MutableStateFlow("")
    private val pageState = MutableStateFlow(PageTrigger(1))

    /**
     * `flatMapLatest` drops an unfinished page load when any input changes. `catch` turns an
     * exception into a failed resource tagged with its page, so the shared flow keeps running.
     * `Eagerly` with replay 1 starts loading at construction and gives late collectors the latest
     * resource.
     */
    private val searchFlow = combine(activeFlag, searchQuery, pageState.map { it.page as Int? }.filterNotNull(), { active, query, page ->
        Triple(active, query, page)
    })
        .flatMapLatest { (active, query, page) ->
            pageFlow(page, active, query).catch { error -> emit(Resource.failed(error, page)) }
        }
        .distinctUntilChanged()
        .shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1)

    private val _results = MutableLiveData<SearchState>()
    val results: LiveData<SearchState> = _results

    private val _totalCount = MutableLiveData<Event<SearchState>>()
    val totalCount: LiveData<Event<SearchState>> = _totalCount

    private val _hasDiscounts = MutableLiveData<Boolean>()
    val hasDiscounts: LiveData<Boolean> = _hasDiscounts

    /**
     * Only a `Search` state carries a real query and count; groups and any other state report an
     * empty query with a total of 0.
     */
    val searchParams = searchFlow.filter { it.isSuccess }
        .map(Resource<Any>::requireData)
        .map {
            when (it) {
                is SearchState.Groups -> {
                    QueryResultInfo(query = "", total = 0)
                }

                is SearchState.Search -> {
                    Logger2.d("TESTING search items count ${it.count}")
                    QueryResultInfo(query = it.query, total = it.count)
                }

                else -> {
                    QueryResultInfo(query = "", total = 0)
                }
            }
        }
        .asLiveData(viewModelScope.coroutineContext)

    val isInitialLoading = searchFlow.map { it.isLoading && it.value == 1 }
        .asLiveData(viewModelScope.coroutineContext)

    /**
     * The order of checks matters: a value of 1 is tested first, so it yields IDLE even when it is
     * loading, failed or empty.
     */
    val loadStatus = searchFlow.map {
        when {
            it.value == 1 -> LoadState.IDLE
            it.isEmpty -> LoadState.END_OF_LIST
            it.isLoading -> LoadState.PROGRESS
            it.isFailed -> LoadState.ERROR
            else -> LoadState.IDLE
        }
    }.asLiveData(viewModelScope.coroutineContext)

    init {
        searchFlow
            .filter { it.isFailed }
            .onEach { navigator.postError(it.requireError()) }
            .launchIn(viewModelScope)

        searchFlow
            .filter { it.isSuccess }
            .onEach {
                // A later page is merged into the current state through `apply`, and if `_results`
                // has no value yet the merge is skipped. A value of 1 replaces the state.
                if (it.value != 1) {
                    _totalCount.postContent(it.requireData() as SearchState)
                    _results.value?.apply(it.requireData() as SearchState)
                } else {
                    _results.value = it.requireData() as SearchState
                }
            }.launchIn(viewModelScope)

    }

    private fun pageFlow(
        page: Int,
        active: Boolean,
        query: String,
    ) = flow<Resource<Any>> {
        // Loading is emitted before the repository call suspends, so observers can show progress
        // first.
        emit(Resource.loading(page))
        if (active) {
            val data = serviceRepository.getFavoriteDiscountsPage(serviceId, page)
            bonusesAnalytics.onAddToFavoritesClicked(data.count)
            // The next page from the repository is stored for `restorePage`, and the same is done
            // in each branch.
            currentPage = data.nextPage
            emit(Resource.success(SearchState.Favorites(data.discounts), page))
        } else {
            if (query.isNotEmpty()) {
                val data = serviceRepository.getFavoriteDiscounts(serviceId, query, page)
                currentPage = data.nextPage
                val x = Resource.success(SearchState.Search(query, data.discounts, data.count), page)
                emit(x)
            } else {
                val data = serviceRepository.getDiscountGroups(serviceId, page)
                currentPage = data.nextPage
                emit(Resource.success(SearchState.Groups(data.groups), page))

                // This favorites check runs only after the groups have been emitted, and always
                // asks for page 1. If it throws, `catch` emits a failure for the groups page.
                val discountsData = serviceRepository.getFavoriteDiscountsPage(serviceId, 1)
                _hasDiscounts.value = discountsData.discounts.isNotEmpty()
            }
        }
    }

    fun restorePage() {
        // Does nothing when no next page is stored, for example after a reset.
        currentPage?.let { pageState.value = PageTrigger(it) }
    }

    fun onDiscountClick(discount: Discount) {
        navigator.presentScreen(DiscountScreen(discount.id, discount.name))
        bonusesAnalytics.openDiscountCard(discount.name, discount.id)
    }

    fun onPageVisible(page: Int) {
        bonusesAnalytics.onPageChanged(page)
    }

    fun resetPaging() {
        currentPage = null
        pageState.value = PageTrigger(1)
    }

    fun onQueryChanged(query: String) {
        // An unchanged query is ignored, so it causes no reload. Otherwise the page is set back to
        // 1 before the new query is published.
        if (query != searchQuery.value) {
            currentPage = null
            pageState.value = PageTrigger(1)
            searchQuery.value = query
        }
    }

    /**
     * Unlike `onQueryChanged`, there is no equality check, so every call resets paging to page 1.
     */
    fun onFilterChanged(isActive: Boolean) {
        currentPage = null
        pageState.value = PageTrigger(1)
        activeFlag.value = isActive
    }
}
