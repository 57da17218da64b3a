/*
 * Keeps the receipts section's UI state and loads receipts from the repository into it. The state
 * starts out loading, opened and empty. On creation it launches a first fetch and registers the
 * same fetch with the pull refresher under a fixed key. Both paths send failures to handleError,
 * which stores the error and stops loading.
 */
package app.receipts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.mainpage2.ReceiptsRepository
import com.beldevia.data.exceptions.PremiseNotSelectedException
import com.beldevia.data.model.domain.bills_v2.OperationType
import feature.payments.PaymentsScreen
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation4.RootNavigator
import ui.pullrefresh.Refresher

internal class ReceiptsSectionViewModel(
    private val repository: ReceiptsRepository,
    private val navigator: RootNavigator,
    private val router: PaymentsScreen,
    private val refresher: Refresher,
) : ViewModel() {

    private val errorHandler = CoroutineExceptionHandler { _, throwable ->
        handleError(throwable)
    }

    private val _uiState: MutableStateFlow<SectionUiStateV2> =
        MutableStateFlow(createInitialState())
    val uiState: StateFlow<SectionUiStateV2> = _uiState.asStateFlow()

    init {
        viewModelScope.launch(errorHandler) {
            fetchReceipts()
        }
        // A failed pull refresh ends loading in the same way as a failed first load.
        refresher.register(viewModelScope, PULL_REFRESHER_KEY, ::fetchReceipts, ::handleError)
    }

    private fun createInitialState(): SectionUiStateV2 =
        SectionUiStateV2(isLoading = true, error = null, isOpened = true, receipts = emptyList())

    private suspend fun fetchReceipts() {
        val receipts = repository.getReceipts()
        // The fetch leaves any earlier error in place.
        _uiState.update {
            it.copy(receipts = receipts, isLoading = false)
        }
    }

    private fun handleError(throwable: Throwable) {
        _uiState.update { it.copy(error = throwable, isLoading = false) }
        // A PremiseNotSelectedException only hides the router's loader; every other error goes to
        // the refresher.
        if (throwable is PremiseNotSelectedException) {
            router.hideLoader()
        } else {
            refresher.onError(throwable)
        }
    }

    fun toggleOpened() {
        _uiState.update { it.copy(isOpened = !it.isOpened) }
    }

    /**
     * Returns the launched Job; a failure in loadPage reaches handleError through errorHandler.
     */
    fun downloadOperation(operationType: OperationType, page: Int) = viewModelScope.launch(errorHandler) {
        router.loadPage(PULL_REFRESHER_KEY, operationType, page)
    }

    fun navigateBack(): Unit = router.retry()

    companion object {
        private const val PULL_REFRESHER_KEY = "MainPage:ReceiptsSection"
    }
}
