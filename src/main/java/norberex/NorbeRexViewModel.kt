/*
 * Decides whether the banner section is visible and handles its clicks. State starts visible and
 * is rechecked on creation and on each refresher run. Checks, closes and errors change only
 * isVisible. Any failure in these goes to the refresher and hides the section.
 */
package norberex

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.beldevia.data.model.domain.banners.LocalBanner
import app.analytics.Analytics
import app.mainpage2.Cache
import navigation4.RootNavigator
import app.navigation9.MainPageFeaturesController
import feature.payments.PaymentsScreen
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.pullrefresh.Refresher

class NorbeRexViewModel(
    private val enabled: Boolean,
    private val router: PaymentsScreen,
    private val navigator: RootNavigator,
    private val repository: Cache,
    private val refresher: Refresher,
    private val analytics: Analytics?,
    private val featuresController: MainPageFeaturesController,
) : ViewModel() {

    /**
     * Sends uncaught coroutine failures to handleError, so a failing check hides the section.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, e ->
        handleError(e)
    }

    private val uiStateFlow = MutableStateFlow(createInitialState())
    val uiState: StateFlow<NorbeRexUiState> = uiStateFlow.asStateFlow()

    init {
        viewModelScope.launch(exceptionHandler) {
            checkBannersVisibility()
        }

        // Lets the refresher rerun the visibility check for this section, with its failures going
        // to handleError.
        refresher.refresh(
            scope = viewModelScope,
            sectionId = "MainPage:NorbeRexBannerSection",
            refresh = ::checkBannersVisibility,
            handleError = ::handleError
        )

    }

    private fun checkBannersVisibility() {
        val banner = uiState.value.banner
        val isBannerHidden = repository.isHidden(banner, "main_page_hidden_banners")
        // The banner is visible only when it is not hidden and enabled is true. For example,
        // enabled false gives false whatever the repository holds.
        updateUiState(uiStateFlow, !isBannerHidden && enabled)
    }

    private fun createInitialState(): NorbeRexUiState {
        return NorbeRexUiState(
            isVisible = true,
            banner = LocalBanner.PREMISE_SELLING,
            premiumBannerEnabled = router.isLoading,
        )
    }

    private fun handleError(e: Throwable) {
        refresher.reportError(e)
        updateUiState(uiStateFlow, isVisible = false)
    }

    private fun updateUiState(uiStateFlow: MutableStateFlow<NorbeRexUiState>, isVisible: Boolean) {
        uiStateFlow.update { uiState ->
            uiState.copy(isVisible = isVisible)
        }
    }

    /**
     * The banner is stored as hidden first, then rechecked, so the check reads the repository
     * after hide returns.
     */
    fun onCloseClicked() = viewModelScope.launch(exceptionHandler) {
        val banner = uiState.value.banner
        repository.hide(banner, "main_page_hidden_banners")
        viewModelScope.launch(exceptionHandler) {
            checkBannersVisibility()
        }
    }

    fun handleBannerAction(isPremium: Boolean) {
        val analyticsEnabled: Boolean = featuresController.isAvailable()

        // A premium user with the feature unavailable still gets the default flow.
        val hasPremiumWithAnalytics = isPremium && analyticsEnabled

        analytics?.logEvent("main")

        when{
            hasPremiumWithAnalytics -> router.openPremiumFlow()
            else -> router.openDefaultFlow()
        }
    }
}
