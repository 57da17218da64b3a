/*
 * Holds the bill tab's screen state and reloads bills from the repository when the screen starts,
 * when a refresh event arrives through the results cache and when the network comes back. Each
 * load stores the unfiltered list in rawData and a filtered copy in data. A separate collector
 * re-filters rawData whenever the filter in the state changes. User actions on a bill are passed
 * to the router together with MAIN_BILLS_KEY.
 */
package galrivel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.bills.filter.BillActionsListener
import app.bills.tab.BillTabState
import app.network3.NetworkObserver
import app.network3.NetworkStatus
import app.notification2.RecordingRefreshEvent
import app.resources2.ViewModelCache
import app.util.executeAsync
import bills.data.BillsRepository
import bills.filter.PremiseBillsFilter
import com.beldevia.data.model.domain.bill_history.GardaZoData
import com.beldevia.data.model.domain.bills_v2.MainBillList
import com.beldevia.data.model.domain.bills_v2.PremiseBill
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import navigation4.RootNavigator
import ui.state.onEachContent

class GalriVelViewModel(
    private val repository: BillsRepository,
    private val navigator: RootNavigator,
    private val router: BillActionsListener,
    private val resultsBuffer: ViewModelCache,
    private val netObserver: NetworkObserver
) : ViewModel() {

    // Declared before the init block, which already launches loadBills with it
    private val exceptionHandler = CoroutineExceptionHandler { _, _ ->
        state.update {
            // Only loadBills runs with this handler, so a failed load clears the spinner and
            // leaves the old data in place.
            it.copy(isLoading = false)
        }
    }

    private val state = MutableStateFlow(BillTabState(isLoading = true))

    val stateFlow = state.asStateFlow()

    /**
     * Loading starts first; observeResultEvents also starts the filter collector.
     */
    init {
        loadBills()
        observeResultEvents()
        observeNetworkState()
    }

    private fun loadBills() = viewModelScope.launch(exceptionHandler) {
        state.update { it.copy(isLoading = true) }
        val domainBills = executeAsync { repository.getBillList() }
        state.update {
            // With filter X set, data = rawData filtered by X; with no filter, data and rawData
            // are the same list. A null result nulls both.
            it.copy(
                isLoading = false,
                data = it.filtersData?.let { filter -> domainBills?.filteredBy(filter) } ?: domainBills,
                rawData = domainBills
            )
        }
    }

    private fun observeFilters() = viewModelScope.launch {
        // Null filters are dropped, and so is a repeat of the same filter, so neither re-filters.
        stateFlow.mapNotNull { it.filtersData }.distinctUntilChanged().collect { filter ->
            val currentData = stateFlow.value.rawData ?: return@collect
            state.update {
                it.copy(data = currentData.filteredBy(filter))
            }
        }
    }

    /**
     * Replaces only premises; every other field of the list is kept.
     */
    private fun MainBillList.filteredBy(filter: GardaZoData): MainBillList =
        copy(premises = with(PremiseBillsFilter) { premises.applyFilters(filter) })

    private fun observeNetworkState() {
        netObserver.start()

        // The first emitted status is skipped, so only later changes to Available trigger a reload
        // on top of the one from init.
        netObserver.status
            .drop(1)
            .filterIsInstance<NetworkStatus.Available>()
            .onEach {
                state.update { it.copy(isLoading = true) }
                loadBills()
            }
            .launchIn(viewModelScope)
    }

    private fun observeResultEvents() {
        val refKey = RecordingRefreshEvent::class.java.name

        // The cache entry is looked up by the event's class name together with MAIN_BILLS_KEY, and
        // each content item reloads the bills.
        resultsBuffer.getViewModel<RecordingRefreshEvent>(refKey, MAIN_BILLS_KEY)
            .asFlow()
            .onEachContent {
                loadBills()
            }.launchIn(viewModelScope)

        observeFilters()
    }

    /**
     * Only tells the router to clear filters; no load starts here.
     */
    fun retry() {
        router.clearFilters()
    }

    fun onPayBill(item: PremiseBill) {
        router.updateOperation(
            MAIN_BILLS_KEY,
            item.operationType,
            item.premiseId,
            item.premiseName,
            item.itemId
        )
    }

    fun onBillDetailsClick(item: PremiseBill) {
        router.addOperation(
            item.itemId,
            MAIN_BILLS_KEY,
            item.premiseId,
            item.premiseName,
            item.operationType
        )
    }

    fun refreshBills() {
        loadBills()
    }

    /**
     * Only stores the filter; the collector in observeFilters derives the new data.
     */
    fun applyFilters(filtersData: GardaZoData?) {
        state.update {
            it.copy(filtersData = filtersData)
        }
    }

    override fun onCleared() {
        // Stops the observer that observeNetworkState started.
        netObserver.stop()
        super.onCleared()
    }

    companion object {
        private const val MAIN_BILLS_KEY = "main_bills_key"
    }

}
