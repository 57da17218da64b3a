/*
 * Keeps the editable state of a bill-history filter screen in one state flow, seeded from the
 * filters passed in or from a loading placeholder. On creation it fetches filter options from the
 * store and merges in any selections already in the state. It also listens to a cached period
 * result, so dates picked on the period screen land in the state. The toggle, amount and reset
 * methods rebuild the state immutably and raise a change flag; applySelection publishes the state
 * to a cache slot and navigates back.
 */
package app.billhistory.filter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.bills.filters.FlagStore
import com.beldevia.data.model.domain.bill_history.AmountRange
import com.beldevia.data.model.domain.bill_history.GetGardaZo
import com.beldevia.data.model.domain.bill_history.OperationType
import com.beldevia.data.model.domain.bill_history.GardaZoData
import com.beldevia.data.model.domain.bill_history.PaymentPeriodData
import com.beldevia.data.model.domain.bill_history.Premises
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import logging.Logger
import navigation4.RootNavigator
import navigation.postError
import gardazo.PaymentPeriodScreenEntry
import app.resources2.ViewModelCache
import ui.state.onEachContent
import ui.state.setLiveContent

class GardaZoViewModel(
    private val initialFlag: Boolean?,
    private val resultTag: String,
    private val navigator: RootNavigator,
    private val resultsBuffer: ViewModelCache,
    private val repository: FlagStore,
    private val initialFilters: GardaZoData?,
) : ViewModel() {

    companion object

    private val exceptionHandler: CoroutineExceptionHandler = FiltersExceptionHandler()

    /**
     * Used only when no initial filters are given; isLoading stays true until loadFilters replaces
     * the data.
     */
    private fun createDefaultFilters(): GardaZoData {
        return GardaZoData(
            isLoading = true,
            data = GetGardaZo(emptyList(), emptyList(), null),
            periodData = PaymentPeriodData()
        )
    }

    private val _gardaZoData =
        MutableStateFlow(
            initialFilters ?: createDefaultFilters()
        )
    private val gardaZoData = _gardaZoData.asStateFlow()

    /**
     * Every edit below and every period result sets this to true, and nothing in the class resets
     * it; it is exposed through getLoadingFlow.
     */
    private val _isMinAmountChanged = MutableStateFlow(false)
    private val isMinAmountChanged = _isMinAmountChanged.asStateFlow()

    /**
     * Cache slot keyed by the GardaZoData class name and resultTag; applySelection writes the
     * final filters here, so a caller reading the same key receives them.
     */
    private val dateResult = resultsBuffer.getViewModel<GardaZoData>(
        GardaZoData::class.java.name,
        resultTag
    )

    init {
        // The fetch runs in its own coroutine, so the period subscription below starts without
        // waiting for it; both write through update, which applies each change atomically.
        loadFilters()
        //подписываемся на кэш диалога периода
        resultsBuffer.getViewModel<PaymentPeriodData>(
            PaymentPeriodData::class.java.name,
            "date_result_tag"
        )
            .asFlow()
            .onEachContent { selectedPeriod: PaymentPeriodData ->
                _gardaZoData.update {
                    // Only the two dates are replaced, so the other fields of periodData survive.
                    it.copy(
                        periodData = it.periodData.copy(
                            startDate = selectedPeriod.startDate,
                            endDate = selectedPeriod.endDate))
                }
                _isMinAmountChanged.value = true
            }.launchIn(viewModelScope)
    }

    /**
     * The server lists decide which entries exist, and local choices only decide selection.
     * Example: the server sends A(false) and B(true), and the local state has A(true); the result
     * is A(true), B(true). Local entries the server no longer sends are dropped. Any failure goes
     * to exceptionHandler, which leaves isLoading true.
     */
    private fun loadFilters() = viewModelScope.launch(exceptionHandler) {
        val filters = repository.saveFlag(initialFlag)
        _gardaZoData.update {
            it.copy(
                isLoading = false,
                data = filters.copy(
                    operationTypes = filters.operationTypes?.map { serverType ->
                        val localType = it.data.operationTypes?.find { it.name == serverType.name }
                        // Uses the local flag when an entry with the same name exists, else the
                        // server flag.
                        serverType.copy(selected = localType?.selected ?: serverType.selected)
                    },
                    premises = filters.premises?.map { serverPremise ->
                        val localPremise =
                            it.data.premises?.find { it.premiseId == serverPremise.premiseId }
                        serverPremise.copy(selected = localPremise?.selected ?: serverPremise.selected)
                    },
                    amountRange = filters.amountRange?.let { serverRange ->
                        serverRange.copy(
                            userMin = it.data.amountRange?.userMin ?: serverRange.min,
                            userMax = it.data.amountRange?.userMax ?: serverRange.max
                        )
                    }
                )
            )
        }
    }

    fun applySelection() = viewModelScope.launch(exceptionHandler) {
        // The result is cached before leaving the screen, so it is already set when navigation
        // returns.
        dateResult.setLiveContent(_gardaZoData.value)
        navigator.goBack()
    }

    fun getLoadingFlow() = isMinAmountChanged
    fun getFiltersFlow() = gardaZoData

    /**
     * Matched by premiseId and only that entry is flipped; a null premises list stays null.
     */
    fun togglePremises(premises: Premises) = _gardaZoData.update {
        it.copy(data = it.data.copy(premises = it.data.premises?.map { currentPremise ->
            if (currentPremise.premiseId == premises.premiseId) {
                currentPremise.copy(selected = !currentPremise.selected)
            } else {
                currentPremise
            }
        }))
    }.also { _isMinAmountChanged.value = true }

    fun onBackClicked() {
        navigator.goBack()
    }

    /**
     * The tag matches the one subscribed to in init, so dates chosen on the period screen come
     * back through that cache.
     */
    fun returnResult() {
        val result = PaymentPeriodScreenEntry(
            tag = "date_result_tag",
            periodData = _gardaZoData.value.periodData
        )
        navigator.presentScreen(result)
    }

    /**
     * Sends any uncaught failure from coroutines launched with it to postError.
     */
    private inner class FiltersExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            navigator.postError(exception)
        }
    }

    /**
     * The value is stored as given with no check against min or userMin; with a null amountRange
     * only the flag changes.
     */
    fun setMaxAmount(newMax: Int) = viewModelScope.launch(exceptionHandler) {
        Logger.tag("FILTER").debug("on max change = $newMax")
        _gardaZoData.update {
            it.copy(data = it.data.copy(amountRange = it.data.amountRange?.copy(userMax = newMax)))
        }.also { _isMinAmountChanged.value = true }
    }


    /**
     * Same as setMaxAmount but for the lower bound.
     */
    fun setMinAmount(value: Int) = viewModelScope.launch(exceptionHandler) {
        Logger.tag("FILTER").debug("on min change = $value")
        _gardaZoData.update {
            it.copy(data = it.data.copy(amountRange = it.data.amountRange?.copy(userMin = value)))
        }.also { _isMinAmountChanged.value = true }
    }

    /**
     * Sets both bounds in one update: a range of 100..500 gives userMin 100 and userMax 500.
     */
    fun setAmountRange(range: AmountRange) = viewModelScope.launch(exceptionHandler) {
        Logger.tag("FILTER").debug("on range change = (${range.min} ... ${range.max})")
        _gardaZoData.update {
            it.copy(
                data = it.data.copy(
                    amountRange = it.data.amountRange?.copy(
                        userMin = range.min,
                        userMax = range.max
                    )
                )
            )
        }.also {
            _isMinAmountChanged.value = true
        }
    }

    /**
     * Matched by code. Unlike the amount setters, this runs synchronously on the caller's thread.
     */
    fun toggleOperationType(clickedType: OperationType) {
        _gardaZoData.update { filters ->
            filters.copy(
                data = filters.data.copy(
                    operationTypes = filters.data.operationTypes?.map { currentOperationType ->
                        if (currentOperationType.code == clickedType.code) {
                            currentOperationType.copy(selected = !currentOperationType.selected)
                        } else currentOperationType
                    },
                )
            )
        }.also { _isMinAmountChanged.value = true }
    }

    /**
     * Clears every selection, turns null lists into empty lists, widens the bounds back to the
     * full range, and clears both dates. Example: min 0 and max 1000 with user bounds 200..300
     * become 0..1000.
     */
    fun resetFilters() = viewModelScope.launch(exceptionHandler) {
        _gardaZoData.update {
            it.copy(
                data = it.data.copy(
                    operationTypes = it.data.operationTypes?.map {
                        it.copy(selected = false)
                    } ?: emptyList(),
                    premises = it.data.premises?.map { it.copy(selected = false) }
                        ?: emptyList(),
                    amountRange = it.data.amountRange?.let { range ->
                        range.copy(
                            userMin = range.min,
                            userMax = range.max
                        )
                    },
                ),
                periodData = it.periodData.copy(startDate = null, endDate = null),
            )
        }.also {
            _isMinAmountChanged.value = true
        }
    }
}
