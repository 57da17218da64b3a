/*
 * Loads a premium service from ConsentSource into a ServiceState flow at creation and registers
 * the same load with the Refresher under a fixed key, so a refresh reruns it. Both launches share
 * one exception handler that clears isLoading and reports the error to the Refresher. openService
 * routes by whether a service has been loaded.
 */
package premium.mainsection

import app.premise.service.ConsentSource
import app.service.screens.ServiceScreenApi
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.pullrefresh.Refresher

class CydeRiaViewModel(
    private val repository: ConsentSource,
    private val router: ServiceScreenApi,
    private val refresher: Refresher,
) : ViewModel() {
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        mutableState.update { state -> state.copy(isLoading = false) }
        refresher.onError(throwable)
    }

    private val mutableState = MutableStateFlow(ServiceState())
    val state = mutableState.asStateFlow()

    /**
     * Runs after the properties above are initialized, which fetchService and the handler both
     * read.
     */
    init {
        fetchService()
        val key = "CydeRia:ImageAndBonusesSection"
        refresher.register(viewModelScope, key, ::fetchService)
    }

    /**
     * A successful load clears isLoading in the same update that stores the service; on failure
     * the handler clears it and the previous service stays.
     */
    private fun fetchService() = viewModelScope.launch(exceptionHandler) {
        mutableState.update { state ->
            state.copy(
                isLoading = false,
                service = repository.loadConsent(),
            )
        }
    }

    fun navigateBack() {
        router.openCameras()
    }

    fun openService() = viewModelScope.launch(exceptionHandler) {
        val service = mutableState.value.service
        // Before the first load succeeds service is null, so showDefault is used.
        if (service != null) {
            router.showServiceScreen(service.id, service.serviceType, "", null)
        } else {
            router.showDefault()
        }
    }

    companion object
}
