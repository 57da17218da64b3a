/*
 * Keeps one ScreenState for the bills filter screen in a MutableStateFlow, seeded from the start
 * tab and the router's enabled flag. Construction starts two collectors in viewModelScope that
 * copy the unread-notification flag and the buffered filter data into that state. The UI reads
 * uiState and calls selectTab or setExpanded to change it, while saveFilters passes the latest
 * filter data to the router.
 */
package bills

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import bills.filter.ScreenState
import app.bills.filter.BillActionsListener
import app.bills.filter.BillFilterType
import app.bills.filter.BillFilterTypeWithCode
import app.bills.filter.toBillingTab
import com.beldevia.data.model.domain.bill_history.GardaZoData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.notifications.NotificationsRepository
import app.resources2.ViewModelCache

class BillsFiltersViewModel(
    startPage: BillFilterType,
    private val router: BillActionsListener,
    private val notificationsRepository: NotificationsRepository,
    private val resultsBuffer: ViewModelCache,
) : ViewModel() {

    /**
     * Every change goes through update with copy, so a field set by one collector is kept when the
     * other collector or a UI call changes a different field.
     */
    private val state = MutableStateFlow(
        ScreenState(
            startPage = startPage.toBillingTab(),
            isGlobalNavigationEnabled = router.isEnabled(),
        )
    )

    init {
        observeNotifications()
        observeFilters()
    }

    /**
     * Runs until viewModelScope is cancelled, and each value the buffer emits overwrites
     * filtersData.
     */
    private fun observeFilters() = viewModelScope.launch {
        resultsBuffer.getViewModel<GardaZoData?>(GardaZoData::class.java.name, FILTERS_KEY)
            .asFlow()
            // unwrap the buffered result into the filters it carries
            .map { it.content }
            .collect { data ->
                state.update { it.copy(filtersData = data) }
            }
    }

    private fun observeNotifications() {
        notificationsRepository.hasUnreadNotifications()
            .onEach { hasNotifications ->
                state.update { it.copy(hasNotifications = hasNotifications) }
            }
            .launchIn(viewModelScope)
    }

    fun selectTab(clickedTab: BillFilterTypeWithCode) {
        state.update { it.copy(startPage = clickedTab) }
    }

    val uiState = state.asStateFlow()

    fun saveFilters() {
        // Sends whatever filters were last collected, under the same FILTERS_KEY that
        // observeFilters reads from the buffer.
        router.applyFilters(FILTERS_KEY, uiState.value.filtersData)
    }

    fun goBack() {
        router.refreshBills()
    }

    fun setExpanded(isExpanded: Boolean) {
        state.update { it.copy(areFiltersEnabled = isExpanded) }
    }

    companion object {
        private const val FILTERS_KEY = "bills_filters"
    }
}
