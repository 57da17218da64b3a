/*
 * Loads the premise section list into a state flow once when the view model is created, and again
 * on each refresh raised through the Refresher, and passes user actions on to the router. Both
 * loads run checkVersionAndInitData. Errors from the initial load, from openByTitle and from the
 * refresher's error callback all go to handleError, which publishes Failed and reports the error
 * back to the refresher.
 */
package app.mainpage.premise2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.mainpage2.PremiseSectionSource
import com.beldevia.data.model.domain.services_common.ServiceType
import feature.payments.PaymentsScreen
import mainpage.MainPageFeaturesController
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import notification.mapping.PremiseSectionState
import ui.pullrefresh.Refresher

internal class PremiseSectionViewModel(
    private val premiseSectionRepository: PremiseSectionSource,
    private val router: PaymentsScreen,
    private val refresher: Refresher,
    private val featuresController: MainPageFeaturesController
) : ViewModel() {

    companion object

    /**
     * Stays Initial until the first load or the feature check replaces it; screens collect only
     * the read-only stateFlow.
     */
    private val _stateFlow = MutableStateFlow<PremiseSectionState>(PremiseSectionState.Initial)
    val stateFlow = _stateFlow.asStateFlow()

    private val exceptionHandler =
        CoroutineExceptionHandler { _, exception -> handleError(exception) }

    init {
        viewModelScope.launch(exceptionHandler) {
            checkVersionAndInitData()
        }

        refresher.registerAndObserve(
            scope = viewModelScope,
            section = "MainPage:PremiseSection",
            onRefresh = ::checkVersionAndInitData,
            onError = ::handleError
        )
    }

    private suspend fun checkVersionAndInitData() {
        // Checked on every call, refreshes included, before the repository is touched, so a
        // Disabled section never triggers a load.
        if (featuresController.isComfortMainRedesignEnabled) {
            _stateFlow.value = PremiseSectionState.Disabled
            return
        }

        val list = premiseSectionRepository.loadPremiseSection()

        _stateFlow.value = PremiseSectionState.Ready(list)
    }

    private fun handleError(e: Throwable) {
        // Overwrites any earlier Ready value, so a failed refresh replaces the list that was on
        // screen.
        _stateFlow.value = PremiseSectionState.Failed(e)
        refresher.onError(e)
    }

    fun openServiceDetails(serviceId: String) {
        // Always opens the service as the CONSTRUCTOR type, whatever the id.
        router.submitPayment(serviceId, ServiceType.CONSTRUCTOR, "", null)
    }

    fun goBack() {
        router.confirm()
    }

    fun openByTitle(title: String) {
        viewModelScope.launch(exceptionHandler) {
            router.loadBill(title)
        }
    }
}
