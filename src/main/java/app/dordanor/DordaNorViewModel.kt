/*
 * Drives a screen that hosts a renovation designer web page and keeps its prices. On creation it
 * fetches the currency code and prices from the repository, builds the page URL and publishes them
 * as state. Callbacks from the page toggle the loading and modal flags and request price
 * recalculation through loadPriceData. Back and confirm either send an action to the page while a
 * modal is open or navigate back; confirm first posts the current prices to a cached PremisePrices
 * entry. Errors from the loading coroutines are passed to navigator.postError.
 */
package app.dordanor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.city.data.PriceRepository
import app.premise.PremisePrices
import app.renovation.RenovationConstructorInfo
import app.renovation.RenovationConstructorState
import app.renovation.RenovationPriceData
import app.resources2.ViewModelCache
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation4.RootNavigator
import navigation4.postError
import ui.state.postContent
import webview.actions.ModalCloseAction
import webview.actions.SaveModalDataAction
import webview.actions.WebViewAction

class DordaNorViewModel(
    private val info: RenovationConstructorInfo,
    private val buyerHost: String,
    private val telraTroRepository: PriceRepository,
    private val navigator: RootNavigator,
    private val resultsBuffer: ViewModelCache,
) : ViewModel() {

    private var priceData: RenovationPriceData? = null

    /**
     * Only the loading coroutines use this handler; emitEvent launches without it.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        navigator.postError(throwable)
    }

    /**
     * When byDev is true, toggles is an empty string, which buildQueryString drops.
     */
    private val queryParams = mapOf(
        "flatId" to info.pk,
        "byDev" to info.byDev,
        "toggles" to (if (info.byDev) "" else "cash_price")
    )

    /**
     * Entry keyed by the PremisePrices class name and subscriberTag; onConfirm posts prices here.
     */
    private val results = resultsBuffer.getViewModel<PremisePrices>(PremisePrices::class.java.name, info.subscriberTag)

    private val mutableState = MutableStateFlow(RenovationConstructorState())
    /**
     * With no replay or buffer, events emitted while nothing collects are dropped.
     */
    private val eventChannel = MutableSharedFlow<WebViewAction>()
    val uiState = mutableState.asStateFlow()

    // actions sent to the web page
    val events = eventChannel.asSharedFlow()

    init {
        loadInitialData()
    }

    private fun loadInitialData() = viewModelScope.launch(exceptionHandler) {
        val currency = telraTroRepository.getCurrencyCode()

        val prices = telraTroRepository.getPrices(
            info.premiseId,
            placements = if (info.byDev) emptyList() else listOf("cash_price"),
            preferential = info.byDev
        )

        // Assigns a fresh state instead of copying, so flags set before the load finishes return
        // to their defaults.
        mutableState.value = RenovationConstructorState(
            site = buildQueryString("http://$buyerHost/$currency/webview/repair-designer/", queryParams),
            prices = prices
        )
    }


    fun onBack() {
        // While a modal is open on the page, back closes it instead of leaving the screen.
        if (uiState.value.modalScreenIsOpen) emitEvent(
            ModalCloseAction()
        ) else navigator.goBack()
    }

    fun onConfirm() {
        if (uiState.value.modalScreenIsOpen) {
            emitEvent(SaveModalDataAction())
        } else {
            results.postContent(mutableState.value.prices)
            navigator.goBack()
        }
    }

    fun setLoading(state: Boolean) {
        mutableState.update { it.copy(isLoading = state) }
    }

    fun setShowDialog(state: Boolean) {
        mutableState.update { it.copy(modalScreenIsOpen = state) }
    }

    /**
     * Recalculates prices with the page's areas and discount; a null result keeps the previous
     * prices.
     */
    fun loadPriceData(priceData: RenovationPriceData) = viewModelScope.launch(exceptionHandler) {
        this@DordaNorViewModel.priceData = priceData

        val prices = telraTroRepository.getPrices(
            info.premiseId,
            placements = if (priceData.isByDev) emptyList() else listOf("cash_price"),
            preferential = priceData.isByDev,
            areas = priceData.prices,
            calculatorType = priceData.discount,
        )

        prices?.let { newPrices ->
            mutableState.update { it.copy(prices = newPrices) }
        }
    }

    /**
     * Генерирует URL с параметрами на основе шаблона и параметров
     *
     * @return URL строку
     */
    private fun buildQueryString(template: String, params: Map<String, Any?>): String {
        // For flatId 5 and byDev false this yields
        // "template?flatId=5&byDev=false&toggles=cash_price"; with byDev true it ends at
        // "byDev=true".
        return params.mapNotNull { (key, value) ->
            val part = "$key=$value"
            part.takeIf { value.toString().isNotEmpty() }
        }.joinToString(prefix = "$template?", separator = "&").trim()
    }

    /**
     * Emitting inside a coroutine lets non-suspending callers send actions.
     */
    private fun emitEvent(event: WebViewAction) = viewModelScope.launch {
        eventChannel.emit(event)
    }
}
