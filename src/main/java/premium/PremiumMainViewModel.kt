/*
 * Holds the resident service screen state in a state flow and fills its subscription and balance
 * parts from the push source. Loading runs once at construction and again whenever the refresher
 * fires the registered key. The two fetches launch as separate coroutines, each with its own
 * exception handler that sets only its own loading flag to false and reports the failure to the
 * refresher. Navigation reads the current subscription data and opens a service screen for it, or
 * the default screen when there is none. Navigation failures go to the root navigator.
 */
package premium

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.premise.service.PushSource
import app.resident.DebtData
import app.resident.ResidentServiceState
import app.resident.ServiceData
import app.service.screens.ServiceScreenApi
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation4.RootNavigator
import ui.pullrefresh.Refresher
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class PremiumMainViewModel(
        private val repository: PushSource,
        private val navigator: RootNavigator,
        private val router: ServiceScreenApi,
        private val refresher: Refresher
) : ViewModel() {

    companion object

    private val refreshErrorHandler: CoroutineExceptionHandler = RefreshErrorHandler()
    private val balanceErrorHandler: CoroutineExceptionHandler = BalanceErrorHandler()
    private val navigationErrorHandler: CoroutineExceptionHandler = NavigationErrorHandler()
    /**
     * Both fetches and both fetch error handlers write through update, and uiState exposes this
     * flow read-only.
     */
    private val state = MutableStateFlow(ResidentServiceState())

    val uiState: StateFlow<ResidentServiceState> = state.asStateFlow()

    init {
        // Loads right away rather than waiting for the first refresh; fetchData is also
        // registered, so each refresh repeats both fetches.
        fetchData()
        refresher.register(
                scope = viewModelScope,
                key = "CydeRia:ResidentServiceSection",
                action = ::fetchData
        )
    }

    private fun fetchData() {
        fetchSubscription()
        fetchBalance()
    }

    /**
     * The repository call runs inside update's lambda, which update re-runs if state changed in
     * the meantime. If the call throws or its result fails the cast, state is left unchanged and
     * the exception reaches balanceErrorHandler.
     */
    private fun fetchBalance() = viewModelScope.launch(balanceErrorHandler) {
        state.update { ui ->
            ui.copy(debtData = DebtData(loading = false, debt = repository.unregisterPush() as java.math.BigDecimal?))
        }
    }

    private fun fetchSubscription() = viewModelScope.launch(refreshErrorHandler) {
        state.update { ui ->
            ui.copy(serviceData = ServiceData(loading = false, data = repository.registerPush() as app.premium2.PremiumServiceKeys?))
        }
    }

    fun goBack() {
        router.openCameras()
    }

    fun openAction() = viewModelScope.launch(navigationErrorHandler) {
        // Reads state once, at launch. Null data means the subscription has not loaded yet or its
        // fetch failed, so the default screen is opened instead.
        state.value.serviceData.data?.let {
            router.showServiceScreen(it.id, it.serviceType, "", null)
        } ?: run {
            router.showDefault()
        }
    }

    private inner class RefreshErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Existing subscription data is kept, and only the loading flag is cleared.
            val serviceData = state.value.serviceData.copy(loading = false)
            state.update {
                it.copy(serviceData = serviceData)
            }

            refresher.onError(exception)
        }
    }

    private inner class BalanceErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val debtData = state.value.debtData.copy(loading = false)
            state.update {
                it.copy(debtData = debtData)
            }

            refresher.onError(exception)
        }
    }

    private inner class NavigationErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            navigator.postError(exception)
        }
    }
}
