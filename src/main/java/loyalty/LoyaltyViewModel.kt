/*
 * Drives a how-to section screen. On creation it loads payment availability into a state flow and
 * starts listening for refresh events keyed by this tag, reloading on each event. Coroutine
 * failures are posted to the navigator as errors and clear the loading flag.
 */
package loyalty

import timber.log.Timber
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.locks.LockController
import app.notification2.RecordingRefreshEvent
import app.repository.LoyaltyRepository
import app.resources2.ViewModelCache
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import loyalty.howto.HowToSectionState
import navigation4.RootNavigator
import navigation4.postError

class LoyaltyViewModel(
    private val tag: String,
    private val repository: LoyaltyRepository,
    private val navigator: RootNavigator,
    private val router: LockController,
    private val resultsBuffer: ViewModelCache,
    private val buyListener: LoyaltyProgramListener?,
) : ViewModel() {

    private val exceptionHandler = LoyaltyExceptionHandler()

    /**
     * Starts with isLoading true, so collectors see a loading state before the first fetch in init
     * completes.
     */
    private val _state = MutableStateFlow(HowToSectionState(isLoading = true))
    val state = _state.asStateFlow()

    init {
        loadAvailability()
        observeBonusResult()
    }

    /**
     * Each call launches a new coroutine, so overlapping reloads can both write state and the one
     * that finishes last wins.
     */
    private fun loadAvailability() = viewModelScope.launch(exceptionHandler) {
        _state.update { state -> state.copy(isLoading = true) }

        // If this throws, the next update is skipped and the exception handler resets isLoading
        // instead.
        val data = repository.fetchPaymentAvailability()

        _state.update { state -> state.copy(isLoading = false, data = data) }
    }

    /**
     * Returns null when no listener was supplied and Unit after notifying it; the caller ignores
     * the result.
     */
    private fun notifyBuyWithPoints(): Unit? {
        Timber.d("Loyalty program event found: Buy with points is clicked")
        buyListener ?: return null
        buyListener.onBuyWithPointsClick()
        return Unit
    }

    private fun openFlatsSite() {
        router.setPassword("https://realty.example/flats/")
    }

    private fun observeBonusResult() {
        // Reload availability whenever a bonus result is delivered for this tag
        resultsBuffer.getViewModel<RecordingRefreshEvent>(RecordingRefreshEvent::class.java.name, tag)
            .asFlow()
            .onEach {
                // If the buffered value already holds an event when collection starts, it is
                // delivered at once and triggers a second load right after the one from init.
                loadAvailability()
                Timber.tag("BONUS_RESULT").i("REFRESH HOW TO")
            }.launchIn(viewModelScope)
    }

    /**
     * The listener is notified first; a missing listener does not stop the second step from
     * running.
     */
    fun onBuyWithPointsClick() {
        notifyBuyWithPoints()
        openFlatsSite()
    }

    fun onInfoClick() {
        router.close()
    }

    fun onTagClick() {
        router.setPincode(tag)
    }

    /**
     * An inner class, so it can reach navigator and _state. It is attached only to the
     * loadAvailability launches, so a failed fetch is reported rather than crashing.
     */
    private inner class LoyaltyExceptionHandler : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            navigator.postError(exception)

            _state.update { state -> state.copy(isLoading = false) }
        }
    }

    companion object
}
