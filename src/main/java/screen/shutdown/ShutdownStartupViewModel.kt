/*
 * Holds screen state and actions for the shutdown startup screen, whose outage list is already
 * known at construction. init publishes that list in a coroutine and turns loading off. Both
 * launched coroutines share one exception handler, which clears loading and reports the error
 * through the navigator.
 */
package screen.shutdown

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.arranger.ScreensArrangerApi
import app.screenstate2.ScreenState
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import navigation4.RootNavigator
import navigation.postError
import outage.OutageList
import outages.ScreensRouter

/**
 * VM for shutdown startup screen
 */
class ShutdownStartupViewModel(
    private val outageList: OutageList,
    private val navigator: RootNavigator,
    private val router    : ScreensRouter,
    private val screensArranger  : ScreensArrangerApi
): ViewModel() {

    private val _uiState = MutableStateFlow(
        ScreenState(isLoading = true)
    )
    val uiState = _uiState.asStateFlow()

    private val exceptionHandler = object : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Loading is cleared first, so a failure in either launch does not leave the screen in
            // its loading state.
            _uiState.update { state ->
                state.copy(isLoading = false)
            }
            navigator.postError(exception)
        }
    }

    init {
        launchStateSetup()
    }

    private fun launchStateSetup() = viewModelScope.launch(exceptionHandler) {
        _uiState.update { state ->
            state.copy(
                isLoading = false,
                data = outageList
            )
        }
    }

    /**
     * Navigation is reset only after arrange returns; if arrange throws, the handler runs and the
     * reset is skipped.
     */
    fun launchScreenArrangement() = viewModelScope.launch(exceptionHandler) {
        screensArranger.arrange()
        navigator.resetNavigation()
    }

    fun goBack() {
        router.goBack()
    }

    /**
     * Builds a tel: URI from the raw number with no escaping, so 555 becomes "tel:555".
     */
    fun callPhone(phone: String) {
        navigator.openUrl("tel:$phone")
    }
}
