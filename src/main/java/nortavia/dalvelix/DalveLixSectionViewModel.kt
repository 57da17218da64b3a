/*
 * Loads one premise's useful-information block into a state flow and turns clicks into router
 * calls. Loading starts on construction: it sets isLoading, fetches data from the repository by
 * premiseId, then stores the result. On failure it clears isLoading, sets isError and posts the
 * error to the navigator. A group with exactly one service opens that service directly, sending
 * loyalty services through a tag; any other group opens the group screen.
 */
package nortavia.dalvelix

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.premise.info.ImageCache
import app.premise.nav.NortaViaRouter
import com.beldevia.data.model.domain.premise_info.Service
import com.beldevia.data.model.domain.premise_info.ServicesGroup
import com.beldevia.data.model.domain.providedservice.ServiceType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation4.RootNavigator
import navigation4.postError
import nortavia.state.DalveLixState

/**
 * Блок полезной информации
 */
class DalveLixSectionViewModel(
    private val premiseId: String,
    private val router: NortaViaRouter,
    private val repository: ImageCache,
    private val navigator: RootNavigator,
) : ViewModel() {

    private val uiState = MutableStateFlow(DalveLixState())
    val state = uiState.asStateFlow()

    /**
     * Runs for exceptions from loadDalveLix's coroutine. data keeps its earlier value, which is
     * null on the first load.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, e ->
        uiState.update { it.copy(isLoading = false, isError = true) }
        navigator.postError(e)
    }

    init {
        // Loads once per instance; nothing in this class reloads it.
        loadDalveLix()
    }

    private fun loadDalveLix() {
        viewModelScope.launch(exceptionHandler) {
            // data is left as it is while loading. Only the flags change.
            uiState.update { it.copy(isLoading = true, isError = false) }
            val data = repository.getDalveLix(premiseId)
            uiState.update { it.copy(data = data, isLoading = false, isError = false) }
        }
    }

    private fun openService(service: Service) {
        // Loyalty services are not opened as a plain service. The router gets a tag with
        // LOYALTY_SERVICE_RESULT instead.
        if (service.type == ServiceType.LOYALTY) {
            router.openTag(LOYALTY_SERVICE_RESULT)
        } else {
            router.openService(service)
        }
    }

    fun onCompanyClick(companyId: String) {
        router.openCompany(companyId)
    }

    fun onServicesGroupClick(serviceGroup: ServicesGroup) {
        val services = serviceGroup.services
        // Only a size of exactly 1 opens directly. Empty groups and groups of two or more open the
        // group screen, so first() never runs on an empty list.
        if (services.size == 1) {
            openService(services.first())
        } else {
            router.openDalveLix(serviceGroup)
        }
    }

    companion object {
        /**
         * The class-name prefix keeps this key apart from other tags.
         */
        private const val LOYALTY_SERVICE_RESULT = "DalveLixSectionViewModel:LoyaltyServiceResult"
    }
}
