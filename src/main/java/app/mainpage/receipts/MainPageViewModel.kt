/*
 * Drives the main page's receipts and meters cards. It loads both cards when created and again on
 * every refresh, but only if the router reported loaded when this view model was built. Each card
 * loads in its own job, so a new load cancels the one still running for that card. Results and
 * failures go into one shared state flow through compare-and-set loops, and each loop changes only
 * its own field. Failures from either card or from the refresher go to handleError.
 */
package app.mainpage.receipts

import logging.Logger2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.premise.service.PurchaseSource
import app.receipts2.Meters
import app.receipts2.ReceiptCardState
import app.receipts2.ReceiptsAndMetersUiState
import app.service.screens.ServiceScreenApi
import com.beldevia.data.exceptions.PremiseNotSelectedException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ui.pullrefresh.Refresher

internal class MainPageViewModel(
    private val router: ServiceScreenApi,
    private val refresher: Refresher,
    private val repository: PurchaseSource,
) : ViewModel() {

    /**
     * Holds the running receipts load so the next load can cancel it first.
     */
    private var receiptsJob: Job? = null
    private var premiumJob: Job? = null

    /**
     * initialState reads router.isLoaded once, and nothing here changes isAvailable afterwards, so
     * that first reading decides every later load.
     */
    private val mutableState = MutableStateFlow(initialState())
    val uiState: StateFlow<ReceiptsAndMetersUiState> = mutableState.asStateFlow()

    /**
     * Marks only the receipts card as failed and leaves the meters card as it is.
     */
    private val receiptsExceptionHandler = CoroutineExceptionHandler { _, e ->
        mutableState.updateReceiptsState(ReceiptCardState.ErrorReceipts(e))
        handleError(e)
    }

    private val premiumExceptionHandler = CoroutineExceptionHandler { _, e ->
        mutableState.updatePremiumState(Meters.Error(e))
        handleError(e)
    }

    init {
        // Loads once right away, because registering only wires up later refreshes.
        loadData()
        refresher.register(
            scope = viewModelScope,
            key = REFRESH_KEY,
            action = ::loadData,
            errorHandler = ::handleError
        )
    }

    fun navigateToPremium() {
        router.openPremium()
    }

    fun navigateToReceipts() {
        router.openReceipts()
    }

    private fun handleError(e: Throwable) {
        // A missing premise resets the router instead of being reported as a refresh error.
        if (e is PremiseNotSelectedException) {
            router.reset()
        } else {
            refresher.report(e)
        }
    }

    private fun loadReceipts() {
        // Cancelling first keeps a slower, older load from overwriting newer results.
        receiptsJob?.cancel()
        receiptsJob = viewModelScope.launch(receiptsExceptionHandler) {
            val purchases = repository.loadPurchases()
            val receipts =
                if (purchases != null) {
                    ReceiptCardState.ResidentReceipts(purchases)
                } else {
                    ReceiptCardState.EmptyReceipts
                }
            mutableState.updateReceiptsState(receipts)
        }
    }

    private fun loadPremium() {
        premiumJob?.cancel()
        premiumJob = viewModelScope.launch(premiumExceptionHandler) {
            val isPremium = repository.restorePurchases()
            val meters = if (isPremium) {
                Meters.Available
            } else {
                Meters.Unavailable
            }
            mutableState.updatePremiumState(meters)
        }
    }

    private fun loadData() {
        // When unavailable, both cards keep their loading values, because nothing else replaces
        // them.
        if (uiState.value.isAvailable) {
            loadReceipts()
            loadPremium()
        } else {
            Logger2.log("Data loading stopped, cause meters and receipts premium section is unavailable")
        }
    }

    private fun initialState(): ReceiptsAndMetersUiState {
        return ReceiptsAndMetersUiState(
            isAvailable = router.isLoaded(),
            receipts = ReceiptCardState.LoadingReceipts,
            meters = Meters.Loading,
        )
    }

    private fun MutableStateFlow<ReceiptsAndMetersUiState>.updateReceiptsState(
        receipts: ReceiptCardState
    ) {
        // Retries until no other update came in between the read and the write, so a meters update
        // made at the same time is not lost.
        while (true) {
            val state = value
            if (compareAndSet(state, state.copy(receipts = receipts))) {
                break
            }
        }
    }

    private fun MutableStateFlow<ReceiptsAndMetersUiState>.updatePremiumState(
        state: Meters
    ) {
        // Mirrors the receipts loop, so each card's updates keep the other field as it is.
        while (true) {
            val oldState = value
            if (compareAndSet(oldState, oldState.copy(meters = state))) {
                break
            }
        }
    }

    private companion object {
        private const val REFRESH_KEY = "MainPage:ReceiptsSection"
    }
}
