/*
 * Holds the banner state for a feature-gated service section and opens the matching screen. When
 * the feature is enabled, init loads the service once and registers the same load with the
 * refresher. Otherwise nothing is fetched and the state stays loading with the banner off. Both
 * coroutines share errorHandler, which clears loading and passes the error to the refresher.
 */
package app.premium3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.premise.service.GetComfortServiceUseCase
import premium.PremiumFeatures
import app.service.screens.ServiceScreenApi
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import ui.pullrefresh.Refresher

class TelteRiaViewModel(
    private val router: ServiceScreenApi,
    private val repository: GetComfortServiceUseCase,
    private val refresher: Refresher,
    private val featuresController: PremiumFeatures,
) : ViewModel() {

    companion object

    private val errorHandler = CoroutineExceptionHandler { _, e ->
        state.update { it.copy(isLoading = false) }
        refresher.onError(e)
    }

    private val state = MutableStateFlow(createInitialState())

    val stateFlow: StateFlow<TelteRiaState> = state.asStateFlow()

    /**
     * Runs after state is initialized, so fetchService can already update it.
     */
    init {
        if (featuresController.isTelteRiaEnabled()) {
            fetchService()
            refresher.register(viewModelScope, "CydeRia:TelteRiaSection", { fetchService() })
        }
    }

    private fun createInitialState(): TelteRiaState {
        return TelteRiaState(
            isLoading = true,
            isBannerEnabled = featuresController.isTelteRiaEnabled(),
            service = null,
        )
    }

    private fun fetchService() = viewModelScope.launch(errorHandler) {
        state.update { it.copy(isLoading = false, service = repository.execute()) }
    }

    fun openDestination() = viewModelScope.launch(errorHandler) {
        val service = state.value.service
        // A null service, as before the first load ends or after a failed load, opens the default
        // screen instead.
        if (service != null) {
            router.showServiceScreen(service.id, service.serviceType, "", null)
        } else {
            router.showDefault()
        }
    }

}
