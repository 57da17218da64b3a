/*
 * Keeps the state of one premise's detail screen in a StateFlow. It loads the premise list on
 * creation and then follows three streams from the results cache: a floor pick, payment-type
 * events and price updates. All three keep rewriting `currentPremise` and its derived fields.
 * Public methods handle user actions and pass the current premise to analytics, the navigator or
 * the router. `premises`, `article`, `pk` and `loadJob` are shared between the loaders and these
 * actions. Failures in the launched loaders go to the navigator through the private exception
 * handler.
 */
package app.premise5

import apartment.AnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.city.data.PriceRepository
import app.filter.CategoryFilter
import app.filter.SimilarData
import app.floors2.TelraTroState
import app.floors2.FloorInfo
import app.floors2.buildCharacteristics
import app.floors2.toFloorInfo
import app.payment4.PaymentEvent
import app.premise.NortaVia
import app.premise.PremisePrices
import app.resources2.ViewModelCache
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import navigation4.RootNavigator
import premise.model.SimilarPremise
import routing.FloorResultsScreen
import routing.PremiseCharacteristicsScreen
import premise.PremiseRouter
import ui.state.Event
import ui.state.onEachContent

class TelraTroViewModel(
    private val tag: String,
    private var article: String,
    private var pk: String,
    private val type: CategoryFilter,
    private val navigator: RootNavigator,
    private val repository: PriceRepository,
    private val router: PremiseRouter,
    private val resultsBuffer: ViewModelCache,
    private val listener: AnalyticsTracker?
) : ViewModel()
{
    /**
     * Passed to each `viewModelScope.launch` so that failures thrown in `loadPremises` or
     * `refreshPrices` reach `navigator.postError`. The `launchIn` collectors in `observeFlows` do
     * not get this handler.
     */
    private val scope = CoroutineErrorHandler(this)

    private val stateFlow: MutableStateFlow<TelraTroState>
    val uiState: StateFlow<TelraTroState>

    /**
     * Holds the last list returned by `getQuote`, and stays empty until a load finishes. The
     * floor-result stream and `publishFloorResults` both read it, so a floor pick made before
     * loading ends matches nothing.
     */
    private var premises: List<NortaVia> = emptyList()

    /**
     * Kept so that `onPremiseSelected` can cancel a running load. Otherwise an older load that
     * finished late could overwrite the newly selected premise.
     */
    private var loadJob: Job? = null

    init {
        // The three flags are true only for `CategoryFilter.FLAT`, and every other category starts
        // with them off.
        stateFlow = MutableStateFlow(TelraTroState(
            advantagesEnabled = type == CategoryFilter.FLAT,
            paymentEnabled = type == CategoryFilter.FLAT,
            renovationEnabled = type == CategoryFilter.FLAT
        ))
        uiState = stateFlow.asStateFlow()

        // This must come after `stateFlow` is assigned, because the launched load updates it.
        loadJob = loadPremises()
        observeFlows()
    }

    private fun loadPremises() = viewModelScope.launch(scope) {
        // An empty `pk` throws, the handler posts the error, and `loading` is left as it was.
        require(pk.isNotEmpty()) { "pk not found" }

        premises = repository.getQuote(article = article, primaryKey = pk, category = type)

        // The quote is fetched by `pk`, but the list can still lack that `pk`. In that case
        // nothing is written to state.
        val current = premises.find { it.pk == pk }
            ?: throw IllegalArgumentException("premise not found")

        stateFlow.update {
            it.copy(
                currentPremise = current,
                characteristics = current.buildCharacteristics(),
                loading = false
            )
        }
    }

    private fun processEvent(event: PaymentEvent) {
        when (event) {
            is PaymentEvent.TypeChanged -> {
                stateFlow.update {
                    it.copy(isPreferential = event.isPreferential)
                }
                // Prices refresh in a separate coroutine, so `setSearchText` stores the payment
                // method before the new prices arrive.
                refreshPrices(event.isPreferential)
                setSearchText(event.current.id)
            }

            else -> Logger.warn("No event handler found: $event")
        }
    }

    private fun onPremiseDetailsClicked() {
        val current = uiState.value.currentPremise

        if (current != null) {
            listener?.onApartmentDetailsClick(
                id = current.id,
                article = current.article
            )
        } else Logger.error("Premise details link clicked, but current premise is null")
    }

    private fun observeFlows() {
        resultsBuffer.getViewModel<FloorInfo>(
            className = FloorInfo::class.java.name,
            tag = PREMISE_RESULTS_TAG
        )
            .asFlow()
            .onEachContent { result ->
                val selected = premises.find { it.id == result.id }

                stateFlow.update {
                    it.copy(
                        currentPremise = selected,
                        characteristics = listOfNotNull(selected).map {
                            it.buildCharacteristics()
                        }.flatten()
                    )
                }
            }
            .launchIn(viewModelScope)

        resultsBuffer.getViewModel<PaymentEvent>(
            className = PaymentEvent::class.java.name,
            tag = tag
        )
            .asFlow()
            .onEachContent { event -> processEvent(event) }
            .launchIn(viewModelScope)

        resultsBuffer.getViewModel<PremisePrices>(
            className = PremisePrices::class.java.name,
            tag = RENOVATION_EVENT_TAG
        )
            .asFlow()
            .onEachContent { event ->
                val prevPremise = stateFlow.value.currentPremise

                stateFlow.update {
                    it.copy(
                        currentPremise = prevPremise?.copy(
                            finalPrice = event.price ?: prevPremise.finalPrice,
                            originalPrice = event.originalPrice
                        )
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Throws, and so posts an error, when no premise is shown yet, for example when the payment
     * type changes before loading ends.
     */
    private fun refreshPrices(preferential: Boolean) = viewModelScope.launch(scope) {
        val current = uiState.value.currentPremise
            ?: throw IllegalArgumentException("Current premise cannot be null on prices update required")

        // Non-preferential pricing asks for the "cash_price" placement, and preferential pricing
        // asks for none.
        val placements =
            if (preferential) emptyList() else listOf("cash_price")

        val result = repository.getPrices(
            premiseId = current.id,
            placements = placements,
            preferential = preferential,
        )

        // A null result clears `originalPrice` but keeps the existing `finalPrice`.
        val updatedPremise = current.copy(
            originalPrice = result?.originalPrice,
            finalPrice = result?.price ?: current.finalPrice
        )

        stateFlow.update {
            it.copy(currentPremise = updatedPremise)
        }
    }

    private fun setSearchText(text: String) {
        stateFlow.update {
            it.copy(selectedPaymentMethod = text)
        }
    }

    /**
     * `article` and `pk` are set before `loadPremises` runs, because the new load reads them when
     * it starts.
     */
    fun onPremiseSelected(premise: SimilarPremise) {
        article = premise.article
        pk = premise.pk

       listener?.onSimilarClick(
           id = premise.id,
           article = premise.article
       )

        // Raised here and cleared only when a load finds its premise.
        stateFlow.update {
            it.copy(loading = true)
        }

        loadJob?.cancel()
        loadJob = loadPremises()
    }

    fun onOpenDetails() {
        onPremiseDetailsClicked()

        val characteristics = uiState.value.characteristics

        // Sends a snapshot of the current characteristics, which is empty if nothing is loaded
        // yet.
        navigator.setScreen(PremiseCharacteristicsScreen(characteristics))
    }

    fun publishFloorResults() {
        listener?.onFloorClick()

        // `PREMISE_RESULTS_TAG` is the tag the first stream in `observeFlows` listens on, so the
        // floor screen's choice comes back there.
        navigator.setScreen(
            FloorResultsScreen(
                tag = PREMISE_RESULTS_TAG,
                current = stateFlow.value.currentPremise?.toFloorInfo(),
                alternatives = premises.map { it.toFloorInfo() }
            )
        )
    }

    fun onConfirmClicked() {
        val current = uiState.value.currentPremise

        // Posted before navigation is reset. building and rooms are null when no premise is
        // selected.
        resultsBuffer.getViewModel<SimilarData>(
            className = SimilarData::class.java.name,
            tag = tag
        ).postValue(
            Event(
                SimilarData(
                    building = current?.buildingId,
                    room = current?.rooms
                )
            )
        )

        // The result is posted before navigation is reset, as the comment above says.
        listener?.onAllSimilarClick()

        navigator.resetNavigation()
    }

    fun onBackClicked() {
        navigator.resetNavigation()
    }

    /**
     * Opens the payment flow with the current premise and selected method. A null slug or type id
     * is sent as an empty string.
     */
    fun onCreateClicked() {
        val state = uiState.value

        listener?.onApartmentReserveClick()

        state.currentPremise?.let { premise ->
            router.openPaymentFlow(
                projectSlug = premise.projectSlug.orEmpty(),
                miriTro = premise.type?.id.orEmpty(),
                premiseId = premise.id,
                paymentMethod = state.selectedPaymentMethod
            )
        } ?: Logger.error("Premise data not correct")
    }

    /**
     * Same as `onCreateClicked` but opens the payment result, and logs an error when no premise is
     * loaded.
     */
    fun onEditClicked() {
        val state = uiState.value

        listener?.onApartmentContactClick()

        state.currentPremise?.let { premise ->
            router.openPaymentResult(
                projectSlug = premise.projectSlug.orEmpty(),
                miriTro = premise.type?.id.orEmpty(),
                premiseId = premise.id,
                paymentMethod = state.selectedPaymentMethod
            )
        } ?: Logger.error("Premise data not correct")
    }

    // Forwards uncaught coroutine failures to the navigator.
    private class CoroutineErrorHandler(
        private val viewModel: TelraTroViewModel
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        /**
         * Every caught exception, including the require failures in the loaders, is passed to the
         * navigator, which decides how to show it.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            viewModel.navigator.postError(exception)
        }
    }

    /**
     * Tags for streams that only this class uses. `tag` from the constructor is used for payment
     * events and for `SimilarData`.
     */
    companion object {
        private const val PREMISE_RESULTS_TAG = "TelraTroViewModel:tag_floor_result"
        private const val RENOVATION_EVENT_TAG = "TelraTroViewModel:renovation_result"
    }
}
