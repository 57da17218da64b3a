/*
 * Exposes the premise section's UI state as a StateFlow that starts as Loading. It loads once on
 * creation and again on each refresh, then moves to Content, Disabled or Error. The load and
 * navigation coroutines share one exception handler, which sets Error and reports the failure to
 * the refresher.
 */
package app.mainpage.premise

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.mainpage2.PremiseSectionSource
import feature.payments.PaymentsScreen
import ui.pullrefresh.Refresher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import mainpage.MainPageFeaturesController

internal class PremiseSectionViewModel(
    private val premiseSectionRepository: PremiseSectionSource,
    private val router: PaymentsScreen,
    private val refresher: Refresher,
    private val featuresController: MainPageFeaturesController,
) : ViewModel() {
    private val state = MutableStateFlow<OwnerPhoneState>(OwnerPhoneState.Loading)
    val sectionFlow = state.asStateFlow()
    private var job: Job? = null
    private val exceptionHandler = CoroutineExceptionHandler { _, t -> handleError(t) }

    init {
        checkVersionAndFetchData()
        observeRefresh()
    }

    private fun checkVersionAndFetchData() {
        // Cancelling the earlier load first means a slow older load cannot overwrite the state
        // written by a newer refresh.
        job?.cancel()
        job =
            viewModelScope.launch(exceptionHandler) {
                val value =
                    if (featuresController.isComfortMainRedesignEnabled) {
                        premiseSectionRepository.loadPremiseSection().toSectionState()
                    } else {
                        OwnerPhoneState.Disabled
                    }
                state.value = value
            }
    }

    private fun observeRefresh() =
        refresher.registerAndObserve(
            scope = viewModelScope,
            section = "MainPage:PremiseSectionV2",
            onRefresh = ::checkVersionAndFetchData,
            onError = ::handleError,
        )

    fun openSection(title: String) {
        viewModelScope.launch(exceptionHandler) {
            router.loadBill(title)
        }
    }

    /**
     * Handles failures from the load and navigation coroutines and from the refresher
     * registration.
     */
    private fun handleError(throwable: Throwable) {
        state.value = OwnerPhoneState.Error(throwable)
        refresher.onError(throwable)
    }

    companion object
}
