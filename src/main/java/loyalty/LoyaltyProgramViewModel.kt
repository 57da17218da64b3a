/*
 * Drives the loyalty program screen by keeping availability in a state flow. On creation it starts
 * loading availability and subscribes to bonus payment results, and each result triggers another
 * reload. State starts with loading true, so the screen shows progress before the first request
 * runs. Back and details clicks go to the router.
 */
package loyalty

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import bonus.BonusPaymentViewModel
import deeplink.ViewModelCache
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import loyaltydata.LoyaltyRepository
import loyaltypayment.BuyListener
import loyaltyrouting.LoyaltyRouter
import loyaltystate.LoyaltyProgramState
import navigation4.RootNavigator
import navigation.handleError

internal class LoyaltyProgramViewModel(
    private val tag: String,
    private val repository: LoyaltyRepository,
    private val navigator: RootNavigator,
    private val router: LoyaltyRouter,
    private val resultsBuffer: ViewModelCache,
    private val buyListener: BuyListener?,
): ViewModel() {

    companion object

    /**
     * Handles failures from every availability load by passing the error to the navigator and
     * switching loading off, which leaves any earlier availability in the state.
     */
    private val loadAvailabilityExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        navigator.handleError(throwable)
        _state.update { it.copy(loading = false) }
    }

    private val _state = MutableStateFlow(LoyaltyProgramState(loading = true))

    val state: StateFlow<LoyaltyProgramState> = _state.asStateFlow()

    init {
        loadAvailability()
        observeBonusResults()
    }

    /**
     * The listener, if present, is notified before the external page opens; with no listener, only
     * the page opens.
     */
    fun onBuyClicked() {
        onBuyWithPoints()
        openExternalLink()
    }

    fun onBackClicked() {
        router.back()
    }

    fun onDetailsClicked() {
        router.navigateToFAQ(tag)
    }

    private fun loadAvailability() = viewModelScope.launch(loadAvailabilityExceptionHandler) {
        _state.update { it.copy(loading = true) }
        val availability = repository.getAvailability()
        _state.update { it.copy(loading = false, availability = availability) }
    }

    private fun openExternalLink() {
        router.openExternalLink("https://developer.example/flats/")
    }

    private fun onBuyWithPoints() {
        Logger.log("Loyalty program event found: Buy with points is clicked")
        buyListener?.onBuyWithPointsClicked()
    }

    private fun observeBonusResults() {
        val viewModelName = BonusPaymentViewModel::class.java.name
        // Results are looked up by the bonus payment view model's class name together with this
        // screen's tag, so only results stored under the same tag trigger a refresh.
        resultsBuffer.getViewModel(viewModelName, tag)
            .asFlow()
            .onEach {
                // Each emitted result launches a new load coroutine, and loads already running are
                // not cancelled.
                loadAvailability()
                Logger.tag("BONUS_RESULT").d("REFRESH HOW TO")
        }
            .launchIn(viewModelScope)
    }
}
