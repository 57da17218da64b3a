/*
 * Runs a bill payment screen. It loads one invoice when created, keeps the chosen payment method,
 * the entered amount and the loading flags in a single PaymentScreenState flow, and then pays
 * either through loyalty accruals or by creating a payment form that opens in a browser. A stored
 * PaymentForm links form creation to later status checks, so polling does nothing until payAmount
 * has produced a form. Results go out through the router's pay-state screens and as a
 * RecordingRefreshEvent posted to a cache entry keyed by tag.
 */
package app.bills.payment

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.errors.ErrorMapper
import app.notification2.RecordingRefreshEvent
import app.payment6.PaymentStatus2
import app.payment.PaymentScreenState
import app.resources2.ViewModelCache
import bills.payment.data.PaymentRepository
import com.beldevia.data.model.domain.bills_v2.OperationType
import com.beldevia.data.model.domain.bills_v2.PayStateType
import com.beldevia.data.model.domain.bills_v2.PaymentType
import com.beldevia.data.model.domain.bills_v2.PaymentTypeUi
import com.beldevia.data.model.domain.invoices_v2.PremiseOrInvoiceId
import com.beldevia.data.model.domain.loyalty_program.paying_utility_bills.PayAllPremisesAccrualsRequest
import com.beldevia.data.model.domain.loyalty_program.paying_utility_bills.PremiseAccrual
import com.beldevia.data.model.domain.payment_link.PaymentInfo
import com.beldevia.data.model.domain.payments.PaymentForm
import com.beldevia.feature.screens.bills.payment.data.network.network.PaymentStatusTypeNt
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.util.concurrent.CancellationException
import navigation4.RootNavigator
import operation.PaymentOperations
import invoices.InvoiceRepository
import logging.Logger
import ui.state.onEachContent
import ui.state.postContent

class BillPaymentViewModel(
    private val tag: String,
    private val premiseId: String,
    private val invoiceNumber: Int?,
    private val operationType: OperationType,
    private val navigator: RootNavigator,
    private val repository: InvoiceRepository,
    private val router: PaymentOperations,
    private val paymentRepository: PaymentRepository,
    private val resultsBuffer: ViewModelCache,
    private val errorHandler: ErrorMapper
) : ViewModel() {

    /**
     * Shared result entry found under the event class name and this screen's tag; an event is
     * posted here after a loyalty payment succeeds or a polled status comes back PAID.
     */
    private val resultLiveData = resultsBuffer.getViewModel<RecordingRefreshEvent>(RecordingRefreshEvent::class.java.name, tag)

    /**
     * Starts in loading so the screen waits until loadInvoice or a selected payment type clears
     * the flag.
     */
    private val stateFlow = MutableStateFlow(PaymentScreenState(isLoading = true))
    val uiState = stateFlow.asStateFlow()

    /**
     * Set only when createNewPayment succeeds; while null, pollPaymentStatus returns at once.
     */
    private var paymentForm: PaymentForm? = null

    /**
     * Passed to the launch calls below; an uncaught failure clears both loading flags so no
     * spinner stays on, then reports the error.
     */
    private val scope = CoroutineExceptionHandler { _, e ->
        stateFlow.update { it.copy(isLoading = false, pendingLoading = false) }
        navigator.postError(e)
    }

    init {
        loadInvoice()
        // The selection screen opened by openPaymentSelection sends its choice back under
        // PAYMENT_RESULT_KEY; each content value becomes selectedPayment for as long as
        // viewModelScope lives.
        resultsBuffer.getViewModel<PaymentTypeUi>(PaymentTypeUi::class.java.name, PAYMENT_RESULT_KEY)
            .asFlow()
            .onEachContent(::setPaymentType)
            .launchIn(viewModelScope)
    }

    fun navigateBack() {
        navigator.resetNavigation()
    }

    fun payAmount(amount: BigDecimal, context: Context) {
        viewModelScope.launch(scope) {
            stateFlow.update { it.copy(pendingLoading = true) }
            val type = stateFlow.value.selectedPayment?.type
            val operationType = stateFlow.value.invoice?.operationType
            if (type == PaymentType.LOYALTY) {
                handleLoyaltyPayment(amount)
            } else {
                // Clearing the URL first means that if creation fails, the isNotBlank check skips
                // the browser instead of opening a URL from an earlier attempt.
                stateFlow.update { it.copy(paymentFormUrl = "") }
                createNewPayment()
                val url = stateFlow.value.paymentFormUrl
                if (type != null && operationType != null && url.isNotBlank()) {
                    router.openInBrowser(context, url)
                }
            }
            // Runs after either branch once its failures have been handled inside, so
            // isBrowserAwaiting is set even after a loyalty payment or a failed form creation; an
            // exception that reaches the handler skips it.
            stateFlow.update { it.copy(pendingLoading = false, isBrowserAwaiting = true) }
        }
    }

    fun openLoyaltyOptions() {
        router.openSort()
    }

    fun openPaymentSelection() {
        // PremiseOrInvoiceId needs the invoice's operation type, so nothing opens before the
        // invoice has loaded.
        val invoiceOperationType = stateFlow.value.invoice?.operationType ?: return
        viewModelScope.launch {
            val invoiceId = PremiseOrInvoiceId(premiseId, invoiceNumber, invoiceOperationType)
            val paymentType = uiState.value.selectedPayment
            // The total falls back to zero, and the key makes the choice return through the
            // subscription set up in init.
            router.openPayment(paymentType, invoiceId, stateFlow.value.invoice?.total ?: BigDecimal.ZERO, PAYMENT_RESULT_KEY)
        }
    }

    fun setSumInput(sumString: String) {
        // A trailing dot is allowed while typing: "12." stores 12, an empty string stores 0, and
        // "abc" posts an error and stores 0.
        val endsWithDot = sumString.endsWith('.')
        val value = try {
            when {
                sumString.isEmpty() -> BigDecimal.ZERO
                endsWithDot -> BigDecimal(sumString.dropLast(1))
                else -> BigDecimal(sumString)
            }
        } catch (e: NumberFormatException) {
            navigator.postError(e)
            BigDecimal.ZERO
        }
        stateFlow.update { it.copy(partialAmount = value) }
    }

    fun openInvoiceList() {
        router.openEmptyPayments()
    }

    /**
     * Only resets isBrowserAwaiting; partialAmount is left unchanged.
     */
    fun clearSum() = stateFlow.update { it.copy(isBrowserAwaiting = false) }

    // The first request only switches the screen into check mode; later ones poll the status.
    fun onCheckPaymentRequested() {
        if (stateFlow.value.checkPayment == PaymentStatus2.CHECK_PAYMENT) {
            pollPaymentStatus()
        } else {
            stateFlow.update { it.copy(checkPayment = PaymentStatus2.CHECK_PAYMENT) }
        }
    }

    private fun loadInvoice() = viewModelScope.launch(scope) {
        val result = repository.fetchInvoiceId(premiseId, invoiceNumber, operationType)
        // Clearing partialAmount after the load drops any amount entered earlier.
        stateFlow.update { it.copy(invoice = result, isLoading = false, partialAmount = null) }
    }

    private suspend fun handleLoyaltyPayment(amount: BigDecimal) {
        runCatching {
            // The whole amount is sent as a single accrual for this premise.
            val data = PayAllPremisesAccrualsRequest(listOf(PremiseAccrual(premiseId, amount)))
            repository.payAllAccruals(data)
        }.onSuccess {
            router.openPayState(tag, PayStateType.LOYALTY)
            resultLiveData.postContent(RecordingRefreshEvent)
        }.onFailure { e ->
            if (e is CancellationException) throw e
            showPaymentError()
        }
    }

    private fun pollPaymentStatus() {
        val form = paymentForm ?: return
        viewModelScope.launch(scope) {
            setLoading(true)
            runCatching {
                // Every check, including one retried from the dialog, waits 3 seconds before
                // asking for the status.
                delay(3000)
                paymentRepository.fetchPaymentById(form.paymentId)
            }.onSuccess {
                // PROCESSING leaves the state as it is, so the user has to request another check.
                handlePaymentStatus(it.status)
            }.onFailure { throwable ->
                throwable.rethrowIfCancelled()
                val error = errorHandler.map(throwable)
                Logger.e(throwable, "Exception during check payment status. Url  ${paymentForm?.formUrl}")
                navigator.showRetryDialog(error) {
                    pollPaymentStatus()
                }
            }
            // Reached after success and after a handled failure, so loading is cleared in both
            // cases.
            setLoading(false)
        }
    }

    private fun handlePaymentStatus(status: PaymentStatusTypeNt) {
        when (status) {
            PaymentStatusTypeNt.PAID -> {
                router.onPaymentSuccess()
                resultLiveData.postContent(RecordingRefreshEvent)
                router.openPayState(tag, PayStateType.SUCCESS)
            }
            PaymentStatusTypeNt.PROCESSING -> Unit
            PaymentStatusTypeNt.ERROR -> {
                router.onPaymentError()
                showPaymentError()
            }
        }
    }

    private suspend fun createNewPayment() {
        val payment = stateFlow.value.selectedPayment?.type
        val operationType = stateFlow.value.invoice?.operationType
        val amount = stateFlow.value.buildSumState()?.sum
        runCatching {
            // A missing amount, operation type or method throws inside runCatching, so it follows
            // the same retry-dialog path as a network failure.
            if (amount == null || operationType == null || payment == null) {
                throw Exception("Unable to create payment")
            } else {
                // The router gets the amount converted to Int, while the request below rebuilds a
                // BigDecimal from the amount's string form.
                router.onPayServicesClick(amount.toInt())
                paymentRepository.fetchPaymentInfo(
                    PaymentInfo(
                        premiseId = premiseId,
                        operationType = operationType,
                        paymentMethod = payment,
                        amount = BigDecimal(amount.toString()),
                        invoiceId = invoiceNumber
                    )
                )
            }
        }.onSuccess {
            stateFlow.update { state ->
                state.copy(
                    isLoading = false,
                    paymentFormUrl = it.formUrl
                )
            }
            // Keeping the form is what makes later status polling possible.
            paymentForm = it
        }.onFailure { throwable ->
            throwable.rethrowIfCancelled()
            val error = errorHandler.map(throwable)
            Logger.e(throwable, "Exception during new payment creation.")
            navigator.showRetryDialog(error) {
                // A retry reruns only the creation step in a new coroutine and does not reopen the
                // browser the way payAmount does.
                startPaymentRetry()
            }
        }
    }

    private fun startPaymentRetry() = viewModelScope.launch(scope) {
        createNewPayment()
    }

    private fun showPaymentError() {
        router.openPayState(tag, PayStateType.ERROR)
    }

    private fun setLoading(isLoading: Boolean) {
        stateFlow.update { it.copy(isLoading = isLoading) }
    }

    private fun setPaymentType(paymentTypeUi: PaymentTypeUi) {
        stateFlow.update {
            it.copy(
                isLoading = false,
                selectedPayment = paymentTypeUi
            )
        }
    }

    /**
     * Rethrowing cancellation keeps a cancelled coroutine from showing a retry dialog.
     */
    private fun Throwable.rethrowIfCancelled() {
        if (this is CancellationException) throw this
    }

    companion object {
        /**
         * Links the selection screen's result to the subscription made in init.
         */
        const val PAYMENT_RESULT_KEY = "invoice_details_key"
    }
}
