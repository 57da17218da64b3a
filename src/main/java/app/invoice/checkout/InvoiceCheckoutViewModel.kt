/*
 * Holds the checkout screen state for one invoice. On creation it fetches the invoice and
 * publishes it through uiState, and it turns user actions into calls on the router or the
 * navigator. isLoading starts true and is cleared either when the fetch completes or by the error
 * handler, which also posts the failure to the navigator.
 */
package app.invoice.checkout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.beldevia.data.model.domain.Document
import com.beldevia.data.model.domain.bills_v2.OperationType
import invoices.ScreenState
import torridex.PremiseOperationActions
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation4.RootNavigator
import navigation4.postError
import invoices.InvoiceRepository
import java.util.Date
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class InvoiceCheckoutViewModel(
    private val tag: String,
    private val operationType: OperationType,
    private val premiseId: String,
    private val premiseName: String,
    private val invoiceId: Int,
    private val navigator: RootNavigator,
    private val repository: InvoiceRepository,
    private val router: PremiseOperationActions
) : ViewModel() {

    /**
     * Starts in loading so the screen shows progress until loadInvoice finishes or fails.
     */
    private val state = MutableStateFlow(ScreenState(isLoading = true))
    val uiState = state.asStateFlow()

    private val exceptionHandler = CoroutineErrorHandler()

    init {
        // Runs once per ViewModel instance, and the fetch is cancelled with viewModelScope when
        // the ViewModel is cleared.
        loadInvoice()
    }

    private fun loadInvoice(): Job {
        // Passing exceptionHandler routes fetch failures to CoroutineErrorHandler instead of
        // leaving them uncaught in viewModelScope.
        return viewModelScope.launch(exceptionHandler) {
            val invoice = repository.fetchInvoiceId(
                premiseId = premiseId,
                invoiceId = invoiceId,
                operationType = operationType
            )
            state.update { it.copy(isLoading = false, data = invoice) }
        }
    }

    fun submitPayment(id: String, amount: Double) {
        // Opens the premise operation with the values the screen was built with, plus the entered
        // amount.
        router.openPremiseOperation(tag, invoiceId, premiseId, premiseName, operationType, amount)
    }

    fun selectDocument(document: Document?, paidAt: Date) {
        // A null document shows an OK dialog instead of opening a document.
        if (document != null) {
            router.openDocument(document, paidAt)
        } else {
            router.showOkDialog()
        }
    }

    fun submitAppeal(appealId: String) {
        // Does nothing while the invoice is not loaded yet or has no accrualName.
        uiState.value.data?.let {
            it.accrualName?.let { accrualName ->
                router.openAppeal(accrualName, tag, appealId)
            }
        }
    }

    fun goBack() {
        navigator.goBack()
    }

    // Reports the failure and stops the loading indicator.
    private inner class CoroutineErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        /**
         * Clears only isLoading and keeps any earlier data, so the screen stops showing progress
         * after a failure.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            navigator.postError(exception = exception)
            state.update { it.copy(isLoading = false) }
        }
    }
}
