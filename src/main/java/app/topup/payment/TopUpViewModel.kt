/*
 * Drives a top-up payment screen through one PaymentScreenState flow. A payment type picked
 * through the router comes back in the shared cache under "topup_method_result" and triggers a
 * payment description request. openPaymentForm then creates a payment and opens its form URL, and
 * checkPayment later polls the status. Order matters: createPayment does nothing until a type is
 * selected, and polling does nothing until a payment form with an id exists. The final outcome
 * goes to the router under tag, and a paid payment also posts a refresh event.
 */
package app.topup.payment

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.errors.toApiException
import com.beldevia.data.model.domain.bills_v2.OperationType
import com.beldevia.data.model.domain.bills_v2.PayStateType
import com.beldevia.data.model.domain.bills_v2.PaymentTypeUi
import com.beldevia.data.model.domain.invoices_v2.PremiseOrInvoiceId
import com.beldevia.data.model.domain.payment_link.PaymentInfo
import com.beldevia.data.model.domain.payments.PaymentForm
import java.math.BigDecimal
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.state.postContent
import logging.Logger
import navigation4.RootNavigator
import navigation.postError
import data.payment.OperationDataSource
import payment.ui.PaymentDescriptionRequest
import payment.ui.DomainStatusType
import app.bills.PaymentActions
import app.payment6.PaymentScreenState
import app.payment6.PaymentStatus2
import app.notification2.RecordingRefreshEvent
import app.resources2.ViewModelCache

class TopUpViewModel(
    private val tag: String,
    private val premiseId: String,
    private val invoiceName: String,
    private val operationType: OperationType,
    private val value: BigDecimal,
    private val navigator: RootNavigator,
    private val repository: OperationDataSource,
    private val resultsBuffer: ViewModelCache,
    private val router: PaymentActions
): ViewModel() {

    /**
     * Coroutines launched with this handler clear the loading flag on any uncaught failure and
     * pass the error to the navigator.
     */
    private val exceptionHandler = CoroutineExceptionHandler{_, throwable ->
        setLoading(false)
        navigator.postError(throwable)
    }

    private val state = MutableStateFlow<PaymentScreenState>(getInitialState())
    val stateFlow = state.asStateFlow()
    /**
     * Refresh event holder kept in the cache under the event class name and this screen's tag;
     * posted to only when a payment is reported PAID.
     */
    private val resultSource = resultsBuffer.getViewModel<RecordingRefreshEvent>(RecordingRefreshEvent::class.java.name, tag)

    /**
     * Set only by a successful createPayment and cleared at the start of each openPaymentForm, so
     * polling never uses the id of an earlier form.
     */
    private var paymentForm: PaymentForm? = null

    init {
        observeResults()
    }

    /**
     * getContentIfNotHandled followed by filterNotNull delivers each cached result once.
     * submitPaymentType launches its own job and returns at once, so collectLatest does not cancel
     * a request that is still running.
     */
    private fun observeResults(): Job = viewModelScope.launch {
        resultsBuffer.getViewModel<PaymentTypeUi>(
            PaymentTypeUi::class.java.name,
            "topup_method_result",
        )
            .asFlow()
            .map { it.getContentIfNotHandled() }
            .filterNotNull()
            .collectLatest {
                submitPaymentType(it)
            }
    }

    private fun setLoading(value: Boolean) {
        state.update { it.copy(isLoading = value) }
    }

    private fun getInitialState(): PaymentScreenState = PaymentScreenState.forPremise(
        premiseId = invoiceName,
        value = value,
    )

    /**
     * A failing description request reaches exceptionHandler, which resets loading. On success,
     * the selected type and its description are stored in a single update.
     */
    private fun submitPaymentType(data: PaymentTypeUi): Job = viewModelScope.launch(exceptionHandler) {
        setLoading(true)
        val body = PaymentDescriptionRequest(
            premiseId = premiseId,
            operationType = operationType,
            paymentType = data.type,
        )
        val result = repository.getPaymentDescription(body)
        state.update { it.copy(isLoading = false, selectedPaymentType = data, data = result) }
    }

    private fun pollPaymentStatus() {
        // Without a created payment form there is nothing to poll, so the call returns silently.
        val paymentId = paymentForm?.paymentId ?: return
        viewModelScope.launch(exceptionHandler){
            setLoading(true)
            runCatching {
                // Every status request, retries included, waits three seconds first.
                delay(3_000L)
                repository.getPaymentStatus(paymentId)
            }.onFailure {
                // let coroutine cancellation propagate
                if (it is CancellationException) throw it
            }.onSuccess {
                // PROCESSING changes nothing, so the user has to call checkPayment again to poll
                // once more.
                handlePaymentState(it.status)
            }.onFailure { throwable->
                val exception = throwable.toApiException()
                Logger.e(
                    exception,
                    "Exception during check payment status. Url  ${paymentForm?.formUrl}"
                )
                // The retry runs the whole poll again, including the delay.
                navigator.showRetryDialog(exception) { pollPaymentStatus() }
            }
            // Reached after a success or a handled failure; a cancelled coroutine rethrows above
            // and skips it.
            setLoading(false)
        }
    }

    private suspend fun createPayment() {
        // If no type is selected, no payment is created, paymentForm stays null and
        // openPaymentForm opens nothing.
        val selectedPaymentTypeUi = stateFlow.value.selectedPaymentType ?: return
        val paymentType = selectedPaymentTypeUi.type ?: return
        runCatching {
            val topupValue = stateFlow.value.currentInputValue
            repository.createPayment(
                PaymentInfo(
                    premiseId = premiseId,
                    operationType = operationType,
                    paymentMethod = paymentType,
                    amount = topupValue,
                    invoiceId = null,
                )
            )
        }.onFailure {
            // let coroutine cancellation propagate
            if (it is CancellationException) throw it
        }.onSuccess {
            state.update { it.copy(pendingLoading = false) }
            paymentForm = it
        }.onFailure {
            val exception = it.toApiException()
            Logger.e(exception, "Exception during new payment creation.")
            // The retry only runs createPayment again. Opening the form URL and setting
            // isBrowserAwaiting happen only in openPaymentForm.
            navigator.showRetryDialog(exception) { viewModelScope.launch(exceptionHandler){ createPayment() } }
        }
    }

    /**
     * The three shown statuses are matched exhaustively. Only PAID and ERROR report a pay state to
     * the router.
     */
    private fun handlePaymentState(status: DomainStatusType) {
        when(status) {
            DomainStatusType.PROCESSING -> Unit
            DomainStatusType.PAID -> {
                resultSource.postContent(RecordingRefreshEvent)
                router.updatePayState(tag, PayStateType.SUCCESS)
            }
            DomainStatusType.ERROR -> {
                router.updatePayState(tag, PayStateType.ERROR)
            }
        }
    }

    fun openPaymentMethodResult() {
        val idPair = PremiseOrInvoiceId(premiseId, null, operationType)
        // Passes the same cache key that observeResults listens on, so the chosen method comes
        // back to submitPaymentType.
        router.startPayment(stateFlow.value.selectedPaymentType, idPair, stateFlow.value.currentInputValue, "topup_method_result")
    }

    fun navigateBack() {
        navigator.resetNavigation()
    }

    fun clearState() {
        state.update { it.copy(isBrowserAwaiting = false) }
    }

    fun setAmount(amount: BigDecimal) {
        state.update { it.copy(currentInputValue = amount) }
    }

    fun checkPayment() {
        // The first call only switches checkPayment to CHECK_PAYMENT. Polling starts only on later
        // calls.
        if (state.value.checkPayment == PaymentStatus2.CHECK_PAYMENT) {
            pollPaymentStatus()
        } else {
            state.update { it.copy(checkPayment = PaymentStatus2.CHECK_PAYMENT) }
        }
    }

    fun openPaymentForm(context: Context): Job = viewModelScope.launch(exceptionHandler) {
        state.update { it.copy(pendingLoading = true) }
        paymentForm = null
        createPayment()
        // A null or blank URL opens nothing, but isBrowserAwaiting is still set to true below.
        paymentForm?.formUrl?.let{
            if(it.isNotBlank()) {
                router.showReceipt(context, it)
            }
        }
        // Runs after createPayment finishes, successful or not, so pendingLoading is always
        // cleared here.
        state.update { it.copy(pendingLoading = false, isBrowserAwaiting = true) }
    }
}
