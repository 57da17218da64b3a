/*
 * Loads the balance, pay-all availability and premise groups into one observable state for the
 * pay-debt screen. It reloads them whenever a refresh event for the same tag arrives through the
 * shared cache. User actions go to the router, passing that tag where needed.
 */
package feature.loyalty.paydebt

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.loyalty.UtilityBillRepository
import app.loyalty.bills.BillsScreenState
import app.notification2.RecordingRefreshEvent
import app.resources2.ViewModelCache
import app.results.PremiseRouter
import com.beldevia.data.model.domain.loyalty_program.paying_utility_bills.LoyaltyPremise
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation4.RootNavigator

/**
 * ViewModel of the pay-debt screen.
 */
public class PayDebtViewModel(
    private val tag: String,
    private val repository: UtilityBillRepository,
    private val router: PremiseRouter,
    private val navigator: RootNavigator,
    private val resultsBuffer: ViewModelCache,
) : ViewModel() {

    /**
     * Catches failures from each load, reports them through the navigator and clears the loading
     * flag. The lambda reads `mutableState` only when it runs, which is after construction.
     */
    private val errorHandler = CoroutineExceptionHandler { _, throwable ->
        navigator.postError(error = throwable)
        mutableState.update { old -> old.copy(isLoading = false) }
    }

    private val mutableState = MutableStateFlow(BillsScreenState(isLoading = true))
    public val state: StateFlow<BillsScreenState> = mutableState.asStateFlow()

    init {
        launchAvailabilityLoad()
        observeResults()
    }

    /**
     * Each call starts a new coroutine and runs the three fetches one after another. A null
     * balance becomes zero, and the state changes once with all results together.
     */
    private fun launchAvailabilityLoad() = viewModelScope.launch(errorHandler) {
        mutableState.update { old -> old.copy(isLoading = true) }

        val balance = repository.fetchBalance() ?: BigDecimal.ZERO
        val availability = repository.fetchAvailability()
        val groups = repository.fetchPremiseGroups()

        mutableState.update { old: BillsScreenState ->
            old.copy(
                isLoading = false,
                balance = balance,
                canPayAll = availability.isAvailable,
                items = groups,
            )
        }
    }

    private fun observeResults() {
        // Already-handled events give null and are dropped, so each event triggers at most one
        // reload while the scope lives.
        resultsBuffer
            .getViewModel<RecordingRefreshEvent>(RecordingRefreshEvent::class.java.name, tag = tag)
            .asFlow()
            .mapNotNull { it.getContentIfNotHandled() }
            .onEach { launchAvailabilityLoad() }
            .launchIn(scope = viewModelScope)
    }

    public fun onPayAllClick() {
        // Merges the premises of every group into one list, so groups of 2 and 3 premises give 5.
        val selectedItems = state.value.items.flatMap { it.items }
        router.openPremises(selectedItems, tag = tag)
    }

    public fun openOperationHistory() {
        router.openCancel()
    }

    public fun openPayDebtScreen(premise: LoyaltyPremise) {
        router.openPremise(premise, tag = tag)
    }

    public fun onBackPressed() {
        navigator.resetNavigation()
    }
}
