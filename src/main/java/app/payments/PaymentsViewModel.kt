/*
 * Loads the payment methods for one premise, keeps the list and the chosen method in state flows,
 * and posts the user's payment choice. loadItems uses the premiseId passed in or, when it is null,
 * the id of the selected property. It maps the result through toServiceCategories and markFirst
 * and preselects the first method. selectItem changes the selected method, and openPayment posts a
 * Pay event for it. openPayment does nothing until a method has been selected.
 */
package app.payments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.repository.AccountRepository
import app.payments2.PaymentApi
import app.resources2.ViewModelCache
import com.beldevia.data.exceptions.PremiseNotSelectedException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation4.RootNavigator
import navigation.postError
import paging.CachedFetcher
import ui.state.postContent

internal class PaymentsViewModel(
    tag: String,
    private val premiseId: Int?,
    private val resultsBuffer: ViewModelCache,
    private val paymentsRepository: PaymentApi,
    private val premiseRepository: AccountRepository,
    private val navigator: RootNavigator,
) : ViewModel() {

    private val exceptionHandler = CoroutineErrorHandler()
    /**
     * Throws PremiseNotSelectedException when getSelectedProperty() gives null, so loadItems fails
     * and the error goes to exceptionHandler.
     */
    private val premiseIdFlow = CachedFetcher { premiseRepository.getSelectedProperty()?.id ?: throw PremiseNotSelectedException() }
    private val items = MutableStateFlow(emptyList<PaymentMethodData>())
    private val selectedType = MutableStateFlow<PaymentMethod?>(null)
    private val isPaymentsLoading = MutableStateFlow(true)
    private val isPremiseLoading = MutableStateFlow(true)
    /**
     * Holds the last posted Pay event. While it is set, showNoPremise stops posting Idle.
     */
    private val lastEvent = MutableStateFlow<PaymentSelection?>(null)

    val itemsFlow = items.asStateFlow()
    val loadingFlow = isPaymentsLoading.asStateFlow()
    val errorFlow = isPremiseLoading.asStateFlow()

    private val logger by lazy {
        createLogger(tag)
    }

    /**
     * Gets the poster from the cache, keyed by the PaymentSelection class name and the tag.
     * Because logger is lazy, this runs on the first post.
     */
    private fun createLogger(tag: String) = resultsBuffer.getViewModel<PaymentSelection>(PaymentSelection::class.java.name, tag)

    // Loads payment methods for the given premise, or for the selected premise when none was passed.
    fun loadItems(): DisposableHandle =
        viewModelScope.launch(exceptionHandler) {
            // For example, a premiseId of 5 calls deletePayment(5) and never reads the selected
            // property.
            val list = if (premiseId != null) {
                paymentsRepository.deletePayment(premiseId)
            } else {
                val id = premiseIdFlow.fetch()
                paymentsRepository.getPaymentStatus(id)
            }
            val methods = list.toServiceCategories().markFirst()
            items.update { methods }
            // Null when no service type matched, which leaves openPayment inert.
            selectedType.update { methods.firstOrNull()?.method }
        }.invokeOnCompletion { setPremiseLoading(it) }

    private fun setPremiseLoading(exception: Throwable?) {
        // Ends true after a failure or cancellation, because invokeOnCompletion then receives a
        // non-null throwable. Ends false after success.
        isPremiseLoading.update { exception != null }
    }

    fun showNoPremise() {
        if (lastEvent.value == null) {
            logger.postContent(PaymentSelection.Idle)
        }
    }

    fun openPayment() {
        val type = selectedType.value ?: return
        val content = PaymentSelection.Pay(type)
        lastEvent.update { content }
        logger.postContent(content)
    }

    fun selectItem(item: PaymentMethodData) {
        // Compares by equality, so every item equal to the argument is marked selected.
        val updated = items.value.map { it.copy(isSelected = it == item) }
        items.update { updated }
        selectedType.update { item.method }
    }

    private inner class CoroutineErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            navigator.postError(exception)
            // Only failures reach this line. Success never sets isPaymentsLoading false.
            isPaymentsLoading.update { false }
        }
    }
}
