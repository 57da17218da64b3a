/*
 * Decides whether a banner is shown and where its click leads. State starts visible, with a fixed
 * banner and the premise flag read from the router once. init then asks the repository about that
 * banner under a preference key. The banner stays visible only if the repository says so and
 * enabled is true. A failure goes to the navigator and hides the banner.
 */
package weltetra

import analytics.BannerAnalytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import banners.BannerRepository
import com.beldevia.data.model.domain.banners.LocalBanner
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation4.RootNavigator
import navigation.handleError
import services.ServicesRouter

class WelteTraViewModel(
    private val enabled: Boolean,
    private val router: ServicesRouter,
    private val navigator: RootNavigator,
    private val repository: BannerRepository,
    private val analytics: BannerAnalytics?
) : ViewModel() {

    private val exceptionHandler = PremiseExceptionHandler()
    private val mutableState = MutableStateFlow(createInitialState())
    val uiState = mutableState.asStateFlow()

    /**
     * Relies on exceptionHandler and mutableState being initialized above, since property
     * initializers run in declaration order.
     */
    init {
        observeBanner()
    }


    private fun observeBanner() = viewModelScope.launch(exceptionHandler) {
        // currentBanner is only set in createInitialState, so this is always
        // LocalBanner.PREMISE_SELLING.
        val banner = uiState.value.currentBanner
        val isBannerShown = repository.isBannerVisible(banner, PREF_KEY_PREMISE_INFO_HIDDEN_BANNERS)
        // Example: repository says visible but enabled is false, so isVisible becomes false.
        mutableState.updateVisibility(isBannerShown && enabled)
    }

    /**
     * isPremise is sampled once here. onPremiseChecked queries the router again instead of reading
     * this field.
     */
    private fun createInitialState() = WelteTraUiState(
        isVisible = true,
        currentBanner = LocalBanner.PREMISE_SELLING,
        isPremise = router.isPremiseSelected()
    )

    private fun MutableStateFlow<WelteTraUiState>.updateVisibility(visible: Boolean) {
        update { it.copy(isVisible = visible) }
    }

    fun onPremiseChecked(isChecked: Boolean) {
        // Opens the premise screen only if a premise is selected and the box is checked. Selected
        // but unchecked, or checked with none selected, calls openJalreVo.
        val isPremise = router.isPremiseSelected() && isChecked
        analytics?.trackBannerClicked("premise")
        if (isPremise) router.openPremise() else router.openJalreVo()
    }

    private inner class PremiseExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            navigator.handleError(exception)
            mutableState.updateVisibility(false)
        }
    }

    companion object {
        private const val PREF_KEY_PREMISE_INFO_HIDDEN_BANNERS = "premise_info_hidden_banners"
    }
}
