/*
 * Holds an editable copy of an invoice filter in a state flow and hands it back to the screen that
 * opened it. Each edit method replaces the state through update and sets the change flag to true.
 * Dates are edited on a separate period screen: openPeriod navigates there with a fixed key, and
 * observeDateResult reads results stored under that same key and merges their start and end dates
 * into the filter. apply stores the current filter under resultTag and then resets navigation,
 * while close only resets navigation.
 */
package app.invoices.filter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.resources2.ViewModelCache
import com.beldevia.data.model.domain.invoices_v2.InvoiceFilterData
import com.beldevia.data.model.domain.invoices_v2.InvoicePeriodData
import com.beldevia.data.model.domain.invoices_v2.InvoiceType
import feature.invoices.mapping.toInvoicePeriodData
import filtermodel.Range
import invoices.screens.InvoicePeriodScreen
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger2
import navigation4.RootNavigator
import navigation4.postError
import ui.state.onEachContent
import ui.state.setLiveContent

class InvoiceFiltersViewModel(
    private val resultTag: String,
    filterData: InvoiceFilterData,
    private val navigator: RootNavigator,
    private val resultsBuffer: ViewModelCache,
) : ViewModel() {
    /**
     * Errors thrown in the coroutines started by onMaxChanged, onMinChanged, onRangeChanged and
     * resetFilters go to the navigator through postError; toggleType runs without a coroutine, so
     * this handler does not cover it.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, e ->
        navigator.postError(e)
    }

    private val _filtersFlow = MutableStateFlow(filterData)
    val filtersFlow = _filtersFlow.asStateFlow()

    private val _hasChanges = MutableStateFlow(false)
    val hasChangesFlow = _hasChanges.asStateFlow()

    /**
     * This slot is keyed by the InvoiceFilterData class name plus resultTag, so only a caller that
     * uses the same tag sees the filter that apply writes.
     */
    private val resultObserver =
        resultsBuffer.getViewModel<InvoiceFilterData>(InvoiceFilterData::class.java.name, resultTag)

    init {
        _filtersFlow.update { filterData }

        observeDateResult()
    }

    /**
     * The collection runs in viewModelScope, so it lasts as long as this view model. Each content
     * value from the period screen overwrites both dates at once.
     */
    private fun observeDateResult() {
        resultsBuffer.getViewModel<InvoicePeriodData>(InvoicePeriodData::class.java.name, DATE_RESULT_TAG_KEY)
            .asFlow()
            .onEachContent { period: InvoicePeriodData ->
                _filtersFlow.update { state ->
                    state.updateDates(
                        period.startDate,
                        period.endDate
                    )
                }
                _hasChanges.value = true
            }
            .launchIn(viewModelScope)
    }

    fun apply() {
        // Stores the edited filter in the result slot before leaving, so the opener can read it
        // from the buffer.
        resultObserver.setLiveContent(_filtersFlow.value)
        navigator.resetNavigation()
    }

    fun close() {
        navigator.resetNavigation()
    }

    fun onMaxChanged(max: Int) = viewModelScope.launch(exceptionHandler) {
        Logger2.tag("FILTER").log("on max change = $max")
        _filtersFlow.update { state ->
            state.updateMax(max)
        }
        _hasChanges.value = true
    }

    fun onMinChanged(min: Int) = viewModelScope.launch(exceptionHandler) {
        Logger2.tag("FILTER").log("on min change = $min")
        _filtersFlow.update { state ->
            state.updateMin(min)
        }
        _hasChanges.value = true
    }

    fun onRangeChanged(range: Range) = viewModelScope.launch(exceptionHandler) {
        Logger2.tag("FILTER").log("on range change = (${range.min} ... ${range.max})")
        _filtersFlow.update { state ->
            state.updateRange(range.min, range.max)
        }
        _hasChanges.value = true
    }

    /**
     * Types already in the list are removed and missing ones are appended. For example, with [A,
     * B], toggling B gives [A] and toggling C gives [A, B, C].
     */
    fun toggleType(type: InvoiceType) {
        val types = _filtersFlow.value.custom.types.toMutableList().apply {
            if (type in this)  remove(type)
            else add(type)
        }.toList()

        _filtersFlow.update { state ->
            state.updateTypes(types)
        }
        _hasChanges.value = true
    }

    /**
     * The period screen gets DATE_RESULT_TAG_KEY and the current dates, and its result comes back
     * through observeDateResult.
     */
    fun openPeriod() {
        navigator.setScreen(
            InvoicePeriodScreen(
                DATE_RESULT_TAG_KEY,
                _filtersFlow.value.custom.toInvoicePeriodData()
            )
        )
    }

    fun resetFilters() = viewModelScope.launch(exceptionHandler) {
        _filtersFlow.update {
            it.resetDefaults()
        }
        _hasChanges.value = true
    }

    companion object {
        /**
         * openPeriod and observeDateResult share this key; they must agree on it for chosen dates
         * to come back.
         */
        private const val DATE_RESULT_TAG_KEY = "date_result_tag"
    }
}
