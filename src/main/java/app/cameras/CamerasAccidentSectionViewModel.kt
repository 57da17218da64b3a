/*
 * Shows the main page's accidents block as a state flow that starts in Loading and moves to
 * Success, Error or Disabled. The feature flag is checked once, at construction. If it is on, data
 * loads once and the refresher is registered so that a refresh reloads it. Every failure goes
 * through handleError, which sets Error and reports to the refresher. Clicks either submit a
 * payment or dial a phone number.
 */
package app.cameras

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.mainpage2.PremiseSectionSource
import camerasaccident.CamerasAccidentSectionState
import com.beldevia.data.model.domain.main_page.Accident
import com.beldevia.data.model.domain.services_common.ServiceType
import feature.payments.PaymentsScreen
import mainpage.MainPageFeaturesController
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation4.RootNavigator
import ui.pullrefresh.Refresher

/**
 * Модель представления блока аварий для главной страницы
 */
internal class CamerasAccidentSectionViewModel(
    private val premiseSectionRepository: PremiseSectionSource,
    private val router: PaymentsScreen,
    private val navigator: RootNavigator,
    private val refresher: Refresher,
    private val featuresController: MainPageFeaturesController,
) : ViewModel() {

    private val uiState = MutableStateFlow<CamerasAccidentSectionState>(CamerasAccidentSectionState.Loading)
    val state = uiState.asStateFlow()

    /**
     * Exceptions from fetchData's coroutine are routed here instead of crashing, so a failed load
     * becomes the Error state.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, e -> handleError(e) }

    init {
        if (featuresController.isCamerasAccidentEnabled()) {

            fetchData()
            // Registers under TAG: on refresh the refresher calls fetchData, and on its own
            // failure it calls handleError.
            refresher.registerAndObserve(viewModelScope, TAG, { fetchData() }, ::handleError)
        } else {
            uiState.update { CamerasAccidentSectionState.Disabled }
        }
    }

    /**
     * Each call starts a new coroutine without cancelling earlier ones, so when loads overlap, the
     * last one to finish sets the state.
     */
    private fun fetchData() = viewModelScope.launch(exceptionHandler) {
        val data = premiseSectionRepository.loadPremiseSection()
        uiState.update { CamerasAccidentSectionState.Success(data) }
    }

    private fun handleError(e: Throwable) {
        // Error replaces any Success data shown before.
        uiState.update { CamerasAccidentSectionState.Error }
        refresher.onError(e)
    }

    fun onAccidentClick(accident: Accident) {
        val serviceId = accident.serviceId
        // With a service id the accident opens a CONSTRUCTOR-type payment with an empty string and
        // a null argument.
        if (serviceId != null) {
            router.submitPayment(
                serviceId,
                ServiceType.CONSTRUCTOR,
                "",
                null
            )
        } else {
            // Without a service id or a phone, the click does nothing.
            accident.phone?.let { navigator.openUrl("tel:$it") }
        }
    }

    fun onRetry() = router.confirm()


    private companion object {
        const val TAG = "MainPage:CamerasAccidentSection"
    }
}
