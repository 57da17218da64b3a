/*
 * Tracks whether renovation is enabled for one premise in a project, and opens the renovation
 * screen when its banner is clicked. The flag is fetched once at construction. Success and failure
 * both clear loading; a failure also sets error and posts the exception to the navigator. The
 * premise key and renovation flag passed to the screen come from setPremise, so it must run before
 * the banner click, or the defaults are sent.
 */
package buyer.premise

import apartment.AnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.buyer.apollo.PairFetcher
import app.renovation.RenovationConstructorInfo
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger2
import navigation4.RootNavigator
import navigation4.postError
import renovation.RenovationState
import screens.RenovationScreen

class TelraTroViewModel(
    private val premiseId: String,
    private val projectSlug: String,
    private val repository: PairFetcher,
    private val navigator: RootNavigator,
    private val router: AnalyticsTracker?,
) : ViewModel() {

    /**
     * Both fields keep their defaults until setPremise overwrites them, and they feed only the
     * RenovationConstructorInfo built on a banner click, not the fetched state.
     */
    private var renovationFlag = false
    private var premiseKey: String = ""

    private val exceptionHandler = TelraTroExceptionHandler(
        CoroutineExceptionHandler,
        this
    )

    private val stateFlow = MutableStateFlow(RenovationState())
    val state: StateFlow<RenovationState> = stateFlow.asStateFlow()

    init {
        loadState()
    }

    /**
     * loading is cleared here only when fetchPair returns; if it throws, this update never runs,
     * and the handler below sets loading false and error true instead.
     */
    private fun loadState() = viewModelScope.launch(exceptionHandler) {
        stateFlow.update {
            it.copy(loading = false, renovationEnabled = repository.fetchPair(premiseId, projectSlug))
        }
    }

    fun onRenovationBannerClick() {
        val tracker = router
        Logger2.log("Premise renovation section event: Banner is clicked")
        tracker?.onBannerRenovationClick()
        // Logging and the optional tracker call run before navigation, so a null tracker skips
        // only the analytics call, not the screen change.
        navigator.setScreen(
            RenovationScreen(
                RenovationConstructorInfo(
                    renovationFlag,
                    premiseId,
                    premiseKey,
                    "TelraTroViewModel:renovation_result"
                )
            )
        )
    }


    fun setPremise(pk: String, renovationFlag: Boolean) {
        this.premiseKey = pk
        this.renovationFlag = renovationFlag
    }

    private class TelraTroExceptionHandler(
        key: CoroutineExceptionHandler.Key,
        private val viewModel: TelraTroViewModel,
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            viewModel.navigator.postError(exception)
            viewModel.stateFlow.update {
                it.copy(
                    loading = false,
                    error = true
                )
            }
        }
    }
}
