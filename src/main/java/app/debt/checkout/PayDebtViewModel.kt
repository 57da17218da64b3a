/*
 * Drives the debt payment screen through one ScreenState flow. When created, it fills the state
 * with a multi-premise summary built locally or with one premise's accrual fetched from the
 * repository. payAll sends the accruals of all non-null premises in one request. Failures that
 * escape go to the navigator as errors and clear both busy flags through the shared handler. After
 * a successful payment it shows a tagged result screen and posts a refresh event on a cached flow
 * keyed by the tag.
 */
package app.debt.checkout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.loyalty.PayAccrualRepository
import app.notification2.RecordingRefreshEvent
import app.melnetro.state.toMultiPayState
import app.melnetro.state.toSinglePayState
import app.melnetro.state.ScreenState
import app.resources2.ViewModelCache
import app.screen2.StatusRouter
import app.screen2.TaggedFragmentScreen
import com.beldevia.data.model.domain.loyalty_program.paying_utility_bills.LoyaltyPremise
import com.beldevia.data.model.domain.loyalty_program.paying_utility_bills.PayAllPremisesAccrualsRequest
import com.beldevia.data.model.mappers.loyalty_program.toAccrual
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation4.RootNavigator
import ui.state.postContent

class PayDebtViewModel(
    private val payAll: Boolean,
    private val tag: String,
    private val premises: List<LoyaltyPremise?>,
    private val repository: PayAccrualRepository,
    private val router: StatusRouter,
    private val navigator: RootNavigator,
    resultsBuffer: ViewModelCache
) : ViewModel() {

    /**
     * The lambda reads _uiState, which is declared below; it runs only after a coroutine fails, by
     * which time construction has finished.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, e ->
        navigator.postError(e)
        _uiState.update {
            it.copy(
                isLoading = false,
                isPendingPayment = false
            )
        }
    }

    private val _uiState = MutableStateFlow(
        ScreenState(
            isLoading = true,
            isPendingPayment = false
        )
    )
    val uiState: StateFlow<ScreenState> = _uiState.asStateFlow()
    private val resultFlow = resultsBuffer.getViewModel<RecordingRefreshEvent>(RecordingRefreshEvent::class.java.name, tag)

    init {
        loadAccrual()
    }

    fun navigateBack() = navigator.goBack()

    fun openPrimary() = router.openStatus()

    fun openSecondary() = router.openDismissed()

    fun payAll() = viewModelScope.launch(exceptionHandler) {
        // Null premises, and premises whose toAccrual gives null, are dropped before the request
        // is built.
        val accruals = premises.map { it?.toAccrual() }.filterNotNull()
        val requestDto = PayAllPremisesAccrualsRequest(accruals)
        try {
            _uiState.update { it.copy(isPendingPayment = true) }
            repository.payAll(requestDto)
            navigator.setScreen(TaggedFragmentScreen(true, tag))
            resultFlow.postContent(RecordingRefreshEvent)
        } catch (e: Exception) {
            // Cancellation is rethrown so that it is not treated as a failed payment.
            if (e is CancellationException) throw e
            // A failed payment shows the same tagged screen with false, instead of going through
            // the error handler.
            navigator.setScreen(TaggedFragmentScreen(false, tag))
        } finally {
            // Runs on success, failure and cancellation, so the pending flag never stays set.
            _uiState.update { it.copy(isPendingPayment = false) }
        }
    }

    private fun loadAccrual() = viewModelScope.launch(exceptionHandler) {
        val premises = premises.filterNotNull()
        if (payAll) {
            val multiData = premises.toMultiPayState()
            _uiState.update { it.copy(isLoading = false, multiData = multiData) }
            return@launch
        }

        // first() throws on an empty list; the exception handler then posts the error and clears
        // loading.
        val premise = premises.first()
        val result = repository.getAccrual(premise.id)
        val singleData = result.toSinglePayState(premise.id, premise.address)
        // multiData is cleared so the state describes a single premise only.
        _uiState.update { it.copy(isLoading = false, singleData = singleData, multiData = null) }
    }
}
