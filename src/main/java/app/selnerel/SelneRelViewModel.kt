/*
 * Keeps a paged payment history for filters read from a shared cache and publishes it, grouped by
 * relative date, through one ScreenState flow. New filter data under the history result key
 * replaces the current filters, drops the collected items and restarts paging. Every page the
 * pager emits is appended to allItems, and the full list is regrouped into resultsState, which
 * then fills the state's data.
 */
package app.selnerel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.bills.history.PaymentFilterSource
import app.resources2.ViewModelCache
import app.payouts.BillingHistoryItem
import app.payouts.SelneRelPage
import bills.history.model.BillGroup
import billhistory.GardaZoRouter
import billhistory.ScreenState
import com.beldevia.data.model.domain.bill_history.GardaZoData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import navigation4.RootNavigator
import paging.PageData
import paging.PageDataLoader
import ui.state.onEachContent

class SelneRelViewModel(
    private val repository: PaymentFilterSource,
    private val navigator: RootNavigator,
    private val router: GardaZoRouter,
    private val resultsBuffer: ViewModelCache,
) : ViewModel() {
    /**
     * isLoading starts true, before the pager's loading flow or any content has updated it.
     */
    private val filtersState = MutableStateFlow(ScreenState(isLoading = true))
    internal val filters = filtersState.asStateFlow()

    // Starts from page 1; the next page is offered only while the server reports one
    private val pager = PageDataLoader(viewModelScope, 1) { currentPage ->
        (repository.fetchPayments(
            currentPage,
            filters.value.currentFiltersData,
        ) as SelneRelPage).let {
            // Example: fetching page 3 with a non-null next gives nextPage 4, while a null next
            // gives null and no further page is offered.
            PageData(
                content = it.results,
                nextPage = if (it.next != null) currentPage + 1 else null,
            )
        }
    }

    /**
     * Stays null until the first grouping, so the collector at the end of observeResultFilters
     * publishes nothing before items exist.
     */
    private val resultsState = MutableStateFlow<List<BillGroup>?>(null)
    private val allItems = mutableListOf<BillingHistoryItem>()

    init {
        observeResultFilters()
    }

    fun navigateBack() =
        navigator.resetNavigation()

    fun loadNextPage() =
        pager.restoreState()

    fun sendResultToHistory() {
        router.openGardaZo(BILLS_V2_HISTORY_RESULT_KEY, filters.value.currentFiltersData)
    }

    /**
     * groupBy keeps first-seen key order, so items dated Today, Today, Yesterday give two groups:
     * Today with two items, then Yesterday with one.
     */
    private fun groupItemsByTitle() {
        resultsState.value = allItems
            .groupBy { it.relativeDate }
            .map { (key, value) ->
                BillGroup(title = key, items = value)
            }
    }

    private fun observeResultFilters() {
        resultsBuffer.getViewModel<GardaZoData>(GardaZoData::class.java.name, BILLS_V2_HISTORY_RESULT_KEY)
            .asFlow()
            .onEachContent { newFilters: GardaZoData ->
                filtersState.update {
                    // The filters are updated before the pager resets because the page loader
                    // reads filters.value at fetch time.
                    it.copy(currentFiltersData = newFilters)
                }
                // Cleared so items from the old filters are not mixed into the reloaded pages.
                allItems.clear()
                pager.reset()
            }
            .launchIn(viewModelScope)

        pager.loadingFlow()
            .onEach { isLoading ->
                filtersState.update {
                    it.copy(isLoading = isLoading)
                }
            }
            .launchIn(viewModelScope)

        pager.getItems()
            .filterNotNull()
            .onEach { pageItems ->
                allItems += pageItems.filterIsInstance<BillingHistoryItem>()
                groupItemsByTitle()
            }
            .launchIn(viewModelScope)

        pager.getResult()
            .onEach { event ->
                event?.content?.let {
                    allItems += it.filterIsInstance<BillingHistoryItem>()
                    groupItemsByTitle()
                }
            }
            .launchIn(viewModelScope)

        // Publishing a grouping also sets isLoading to false alongside the data.
        resultsState.filterNotNull().onEach { content ->
            filtersState.update { it.copy(isLoading = false, data = content) }
        }.launchIn(viewModelScope)
    }

    companion object {
        private const val BILLS_V2_HISTORY_RESULT_KEY = "bills_v2_history_result"
    }
}
