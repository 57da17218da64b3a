/*
 * Holds the state of the balance tab: it loads the user balance from the repository and publishes
 * it with a loading flag through a state flow. Loads start once at creation, again when the
 * network becomes available, when a refresh event arrives in the cache under "main_bills_key", and
 * when the UI calls refresh. Payment and navigation actions go to the router.
 */
package app.billing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.balance.UserBalance
import app.balance.mapping.BalanceTabState
import app.bills.filter.BillActionsListener
import app.network3.NetworkObserver
import app.network3.NetworkStatus
import app.notification2.RecordingRefreshEvent
import app.resources2.ViewModelCache
import app.util.executeAsync
import bills.data.DataSource
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class BillsViewModel(
    private val repository: DataSource,
    private val router: BillActionsListener,
    private val resultsBuffer: ViewModelCache,
    private val netObserver: NetworkObserver,
) : ViewModel() {

    // region CONTROL: private val scope = CoroutineExceptionHandler ⇒ Exception
    private val scope = CoroutineExceptionHandler { _, _ ->
        state.update { it.copy(isLoading = false) }
    }
    // endregion

    // region STATE->LIV: private val state = MutableStateFlow<BalanceTabState>(BalanceTabState(isLoading = true))
    private val state = MutableStateFlow(BalanceTabState(isLoading = true))
    /**
     * Starts with isLoading true, so collectors see a loading state before the first fetch
     * finishes.
     */
    val stateFlow = state.asStateFlow()
    // endregion

    init {
        this.loadBills()
        observeBillsKey()
        observeNetwork()
    }

    // region CONTROL => DATA | DATA -> LIV | NULL: private fun loadBills() : Job
    private fun loadBills() = viewModelScope.launch(scope) {
        state.update { it.copy(isLoading = true) }
        // If this fetch throws, the exception handler only clears isLoading, so balanceData keeps
        // its previous value.
        val balance = executeAsync { repository.getUserBalance() }
        state.update { it.copy(isLoading = false, balanceData = balance) }
    }
    // endregion

    // region CONTROL => DATA : private fun observeNetwork() : Unit
    private fun observeNetwork() {
        netObserver.start()
        // drop(1) skips the first status emitted, so only a later change to Available triggers a
        // reload.
        netObserver.status
            .drop(1)
            .filterIsInstance<NetworkStatus.Available>()
            .onEach {
                state.update { it.copy(isLoading = true) }
                loadBills()
            }
            .launchIn(viewModelScope)
    }
    // endregion

    // region NET => DATA : private fun observeBillsKey() : Job
    private fun observeBillsKey() = viewModelScope.launch(scope) {
        val nameKey = RecordingRefreshEvent::class.java.name
        // Each value emitted for this key starts a new load. submitBalance passes the same key to
        // the router.
        resultsBuffer.getViewModel<RecordingRefreshEvent>(nameKey, "main_bills_key")
            .asFlow()
            .map { it.content }
            .collect {
                loadBills()
            }
    }
    // endregion

    fun goBack() {
        router.clearFilters()
    }

    fun refresh() {
        loadBills()
    }

    fun submitBalance(balance: UserBalance) {
        router.submitPayment(
            "main_bills_key",
            balance.premiseId,
            balance.title,
            balance.balance,
            balance.operationType
        )
    }

    /**
     * Stops the observer started in observeNetwork. The coroutines in viewModelScope are cancelled
     * by the ViewModel itself.
     */
    override fun onCleared() {
        netObserver.stop()
        super.onCleared()
    }

    companion object
}
