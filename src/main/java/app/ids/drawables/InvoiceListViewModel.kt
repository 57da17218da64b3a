/*
 * Drives an invoice list screen. It keeps the screen state and the selected filter in two state
 * flows. On creation it loads the property name and the invoices, and it reloads the invoices
 * whenever a filter result arrives in the cache under the result tag. Loaded groups are flattened,
 * filtered by type, date range and amount, then regrouped by period. Until a filter result
 * arrives, a default filter spanning the loaded amounts is built after the first load, and that
 * filter is what lets the filter screen open. Every coroutine launched here sends failures to one
 * handler, which writes the error into the state, logs it and posts it to the navigator.
 */
package app.ids.drawables

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.invoice.InvoicesGroup
import app.resources2.ViewModelCache
import com.beldevia.data.model.domain.bills_v2.OperationType
import com.beldevia.data.model.domain.invoices_v2.InvoiceFilterData
import com.beldevia.data.model.domain.invoices_v2.InvoiceListItem
import com.beldevia.data.model.domain.invoices_v2.InvoiceType
import com.beldevia.data.model.domain.invoices_v2.Preset
import invoice.grouping.groupByPeriod
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger2
import navigation4.RootNavigator
import app.account.repository.AccountRepository
import premise.property.BuyerProjectRepository
import invoices.navigation.AuthStore
import ui.state.onEachContent
import java.util.Date
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.math.abs

class InvoiceListViewModel(
    private val repository: BuyerProjectRepository,
    private val router: AuthStore,
    private val navigator: RootNavigator,
    private val resultsBuffer: ViewModelCache,
    private val premiseRepository: AccountRepository
) : ViewModel() {

    /**
     * Registered under the CoroutineExceptionHandler key, so every launch that passes it uses
     * handleException below as its exception handler.
     */
    private val exceptionHandler = ErrorHandler(CoroutineExceptionHandler)

    /**
     * Starts in loading with two placeholder groups of two zero-amount items each, so the list has
     * rows to draw before any data arrives.
     */
    private val state = MutableStateFlow(createInitialState())
    val uiState: StateFlow<InvoicesScreenUiState> = state

    /**
     * Stays null until the first load finishes or a filter result arrives, and openFilterScreen
     * does nothing while it is null.
     */
    private val filterState = MutableStateFlow<InvoiceFilterData?>(null)
    val selectedFilter: StateFlow<InvoiceFilterData?> = filterState.asStateFlow()

    /**
     * Each call launches its own coroutine, so the name load and the invoice load run without a
     * fixed order between them.
     */
    init {
        loadPropertyName()
        loadInvoices()
        observeFilterResults()
    }

    private fun observeFilterResults() {
        val accountKey = InvoiceFilterData::class.java.name
        resultsBuffer.getViewModel<InvoiceFilterData>(
            className = accountKey,
            tag = INVOICE_RESULT_TAG
        ).asFlow().onEachContent { result ->
            filterState.value = result
            // Each result triggers a fresh fetch rather than refiltering the current list, because
            // the list in state has already been filtered.
            loadInvoices()
        }.launchIn(viewModelScope)
    }

    private fun updateState(
        state: MutableStateFlow<InvoicesScreenUiState>,
        address: String? = null,
        invoices: List<InvoicesGroup>? = null,
        hasPayButton: Boolean = false
    ) {
        // Loading takes hasPayButton, which defaults to false, so any call without that argument
        // clears loading. A null address or null invoices keeps the current value.
        state.update { uiState ->
            uiState.copy(
                loading = hasPayButton,
                refreshing = false,
                error = null,
                address = address ?: uiState.address,
                invoices = invoices ?: uiState.invoices,
            )
        }
    }

    private fun applyCustomFilter(groups: List<InvoicesGroup>): List<InvoicesGroup> {
        // With no filter or no custom part, the groups come back unchanged and are not regrouped.
        val filter = filterState.value ?: return groups
        val customFilter = filter.custom ?: return groups

        val allInvoices = groups.flatMap { it.invoices }

        // An empty types list lets every type through.
        val byType = allInvoices.filter { invoice ->
            customFilter.types.isEmpty() || invoice.purpose in customFilter.types
        }

        val byDate = byType.filter { invoice ->
            val start = customFilter.startDate
            val end = customFilter.endDate
            // The date bound applies only when both ends are set, and it compares invoice.period
            // inclusively in milliseconds.
            if (start != null && end != null) {
                invoice.period.time in start.time..end.time
            } else true
        }

        // The amount is truncated by toInt before the inclusive check, so 99.9 becomes 99 and
        // passes when userMax is 99.
        val byAmount = byDate.filter { invoice ->
            val amount = invoice.amount.toInt()
            amount in customFilter.userMin..customFilter.userMax
        }

        // The groups are rebuilt from the surviving items only, so a period whose items were all
        // filtered out disappears.
        return byAmount.groupByPeriod()
    }

    private fun buildDefaultFilter(): InvoiceFilterData {
        // Reads the invoices already in state, which are the filtered list. If that list is empty,
        // both minSum and maxSum become 0.
        val allInvoices = state.value.invoices.flatMap { it.invoices }

        val preset = Preset(
            types = emptyList(),
            minSum = allInvoices.minOfOrNull { it.amount }?.toInt() ?: 0,
            maxSum = allInvoices.maxOfOrNull { it.amount }?.toInt() ?: 0,
            startDate = null,
            endDate = null
        )
        // The same preset fills both positions of the filter.
        return InvoiceFilterData(preset, preset)
    }

    private fun createPlaceholderGroups() = List(PLACEHOLDER_GROUP_COUNT) {
        InvoicesGroup(
            name = "",
            dueDate = Date(),
            totalAmount = 0f,
            invoices = createPlaceholderItems()
        )
    }

    private fun createPlaceholderItems() = List(PLACEHOLDER_ITEMS_COUNT) {
        createPlaceholderItem()
    }

    private fun createPlaceholderItem() = InvoiceListItem(
        0,
        period = Date(),
        dueDate = Date(),
        amount = 0.0,
        purpose = InvoiceType.COMMUNAL,
        operationType = OperationType.ACCRUAL
    )

    private fun createInitialState() = InvoicesScreenUiState(
        error = null,
        loading = true,
        refreshing = false,
        address = "",
        invoices = createPlaceholderGroups()
    )

    private fun loadPropertyName() = viewModelScope.launch(exceptionHandler) {
        val address = repository.getPropertyName()
        // Passes the current loading flag back in, so finishing the name load leaves loading as it
        // was instead of clearing it.
        updateState(state, address = address, hasPayButton = state.value.loading)
    }

    private fun loadInvoices() = viewModelScope.launch(exceptionHandler) {
        val invoices = repository.getInvoices()
        val filtered = applyCustomFilter(invoices)
        updateState(state, invoices = filtered)
        // Without a selected filter yet, derive the default one from the loaded invoices.
        if (filterState.value == null) {
            // Runs after the state update so that buildDefaultFilter sees the loaded invoices. For
            // example, amounts of -120.5 and 300.0 give minSum -120 and maxSum 300.
            filterState.value = buildDefaultFilter()
        }
    }

    private fun setError(
        state: MutableStateFlow<InvoicesScreenUiState>,
        th: Throwable
    ) {
        // Clears both loading and refreshing. The error stays set until a later updateState resets
        // it to null.
        state.update { uiState ->
            uiState.copy(
                loading = false,
                refreshing = false,
                error = th
            )
        }
        Logger2.d(th)
        navigator.postError(th)
    }


    fun goBack() {
        navigator.goBack()
    }

    fun openFilterScreen() {
        val filter = filterState.value ?: return
        router.openFilter(
            filterData = filter,
            resultTag = INVOICE_RESULT_TAG
        )
    }

    fun openInvoiceByType(index: Int, operationType: OperationType) =
        viewModelScope.launch(exceptionHandler) {
            val propertyId = repository.getPropertyId()
            val address = repository.getPropertyAddress()
            // A null id or a null address is passed on as an empty string.
            router.openInvoiceByType(INVOICE_RESULT_TAG, propertyId.orEmpty(), address.orEmpty(), operationType, index)
        }

    fun payInvoice(invoice: InvoiceListItem) = viewModelScope.launch(exceptionHandler) {
        val account = premiseRepository.getSelectedProperty()
        // A negative amount is passed on as positive, so -150.0 opens the payment with 150.0.
        val amount = abs(invoice.amount)
        val premiseId = account?.id.orEmpty()
        val address = account?.address.orEmpty()

        router.openPayment(
            amount = amount,
            null,
            resultTag = INVOICE_RESULT_TAG,
            premiseId = premiseId,
            address = address,
            operationType = invoice.operationType
        )
    }

    fun refreshInvoices() = viewModelScope.launch(exceptionHandler) {
        // Refreshing is set before the fetch, and updateState then resets it to false along with
        // loading.
        state.update { uiState ->
            uiState.copy(
                refreshing = true
            )
        }
        val invoices = repository.getInvoices()
        val filtered = applyCustomFilter(invoices)
        updateState(state, invoices = filtered)
    }

    private inner class ErrorHandler(key: CoroutineContext.Key<*>) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Being an inner class gives the handler access to the screen state it writes the
            // error into.
            setError(state, exception)
        }

    }

    companion object {
        private const val INVOICE_RESULT_TAG = "invoice_result_tag"
        private const val PLACEHOLDER_ITEMS_COUNT = 2
        private const val PLACEHOLDER_GROUP_COUNT = 2
    }

}
