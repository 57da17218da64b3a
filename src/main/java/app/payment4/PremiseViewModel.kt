/*
 * Holds the payment section state for one premise. On creation it loads the premise payment data
 * and starts listening for mortgage calculator results in a shared buffer keyed by the screen tag.
 * Each payment type choice updates the state, reports analytics and posts a TypeChanged event to
 * that buffer. Choosing mortgage first opens the calculation screen, and a later calculator result
 * sets the type and the monthly mortgage value. Failures are posted to the navigator as errors.
 */
package app.payment4

import apartment.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.premise2.Catalog
import app.lanlebex.PaymentType2
import app.resources2.ViewModelCache
import calculation.PremiseCalculationScreen
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger2
import mortgagecalculator.UriUtils
import navigation4.RootNavigator
import navigation4.postError
import payment4.PaymentSectionState
import ui.state.Event
import ui.state.onEachContent
import ui.state.postContent

class PremiseViewModel(
    private val premiseScreenTag: String,
    private val id: String,
    private val propertyPrice: Long,
    private val downPayment: Long,
    private val promoCode: String?,
    private val repository: Catalog,
    internal val navigator: RootNavigator,
    private val analytics: AnalyticsTracker?,
    private val resultsBuffer: ViewModelCache
) : ViewModel() {

    /**
     * Every change goes through update, whose lambda is retried on a concurrent write, so no edit
     * is lost.
     */
    internal val state = MutableStateFlow(PaymentSectionState())
    private val exceptionHandler = CoroutineErrorHandler(this)

    /**
     * Both buffers are keyed by premiseScreenTag, which is also passed to the calculation screen
     * below.
     */
    private val savedResults: MutableLiveData<Event<PaymentEvent>> =
        resultsBuffer.getViewModel(PaymentEvent::class.java.name, premiseScreenTag)

    private val mortgageEvents: Flow<Event<UriUtils>> =
        resultsBuffer.getViewModel<UriUtils>(UriUtils::class.java.name, premiseScreenTag).asFlow()

    val uiState = state.asStateFlow()

    /**
     * The handler and buffered flows are initialised above, so they already exist when these calls
     * run.
     */
    init {
        fetchPremium()
        observeResults()
    }

    fun selectPaymentType(paymentType: PaymentType2) {

        // Installments always count as preferential. Mortgage starts as non-preferential until the
        // calculator reports the chosen program.
        when (paymentType) {

            PaymentType2.MORTGAGE -> {

                // If the payment has not loaded yet, this posts an error instead of navigating.
                // The type below is still updated, because runCatching absorbs the failure.
                navigateToCalculation()

                updatePaymentType(paymentType, isPreferential = false)
            }

            PaymentType2.INSTALLMENTS -> updatePaymentType(paymentType, isPreferential = true)

            else -> updatePaymentType(paymentType, isPreferential = false)
        }
    }

    // The payment is fetched again whenever the state changed concurrently.
    private fun fetchPremium() = viewModelScope.launch(exceptionHandler) {

        // Loading is not touched here. The error handler clears it only on failure.
        state.update { it.copy(payment = repository.getPremiseData(id, propertyPrice, promoCode)) }
    }

    private fun applyMortgage(data: UriUtils) {

        // Only a SelectProgramAction changes state. Any other result is logged and ignored.
        when (data) {

            is UriUtils.SelectProgramAction -> {

                updatePaymentType(PaymentType2.MORTGAGE, isPreferential = data.result.isPreferential)

                // The monthly payment replaces the mortgage field of the loaded payment.
                updateTerm(data.result.paymentPerMonth)
            }

            else -> Logger2.log("Mortgage data didn't change")
        }
    }

    private fun navigateToCalculation() = runCatching {

        // The slug is null until fetchPremium has stored a payment that contains one.
        val slug = requireNotNull(state.value.payment?.citySlug) { "city slug not found" }

        val screen = PremiseCalculationScreen(
            slug,
            premiseScreenTag,
            promoCode.orEmpty(),
            downPayment,
            propertyPrice
        )

        navigator.setScreen(screen)

    }.onFailure(navigator::postError)

    /**
     * If no payment has loaded, payment stays null and the installment is dropped.
     */
    private fun updateTerm(installment: Int) = state.update { state ->

        state.copy(payment = state.payment?.copy(mortgage = installment))
    }

    /**
     * This keeps a fixed order: state first, then analytics (skipped when the tracker is null),
     * then the buffered event.
     */
    private fun updatePaymentType(paymentType: PaymentType2, isPreferential: Boolean) {

        state.update { it.copy(currentPaymentType = paymentType) }

        analytics?.onPaymentSelected(paymentType.name)

        savedResults.postContent(PaymentEvent.TypeChanged(paymentType, isPreferential))
    }

    // Applies the results posted back by the mortgage calculator screen.
    private fun observeResults() = mortgageEvents
        .onEachContent(::applyMortgage)
        .catch { exceptionHandler.handleException(viewModelScope.coroutineContext, it) }
        .launchIn(viewModelScope)
}
