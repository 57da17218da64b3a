package garmerio

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.beldevia.data.model.domain.banners.LocalBanner
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.mainpage2.Cache
import navigation4.RootNavigator
import navigation4.postError
import app.premise.nav.NortaViaRouter
import settings.Settings2

internal class NorbeRexViewModel(
    private val bannerEnabled: Boolean,
    private val router: NortaViaRouter,
    private val navigator: RootNavigator,
    private val repository: Cache,
    private val analytics: Settings2?
) : ViewModel() {

    private val exceptionHandler = ExceptionHandler()

    private val mutableUiState = MutableStateFlow(createInitialState())
    val uiState = mutableUiState.asStateFlow()

    /**
     * Must stay after mutableUiState, since the load reads uiState.value.banner.
     */
    init {
        loadBannerVisibility()
    }

    /**
     * Starts visible until the lookup answers. premiumBannerEnabled is read from the router once,
     * here.
     */
    private fun createInitialState() =
        NorbeRexUiState(
            isVisible = true,
            banner = LocalBanner.PREMISE_SELLING,
            premiumBannerEnabled = router.isPremiumV70Enabled()
        )

    private inner class ExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
        CoroutineExceptionHandler {
        // A failed lookup reports the error and hides the banner instead of leaving it shown.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            navigator.postError(exception)
            mutableUiState.updateVisibility(false)
        }
    }

    private fun loadBannerVisibility(): Job = viewModelScope.launch(exceptionHandler) {
        val banner = uiState.value.banner
        val isNotHidden = repository.isNotHidden(banner, KEY_PREMISE_INFO_HIDDEN_BANNERS)
        // Shown only if the repository reports it not hidden and the constructor flag allows it.
        val isVisible = isNotHidden && bannerEnabled
        mutableUiState.updateVisibility(isVisible)
    }

    private fun MutableStateFlow<NorbeRexUiState>.updateVisibility(isVisible: Boolean) {
        update { it.copy(isVisible = isVisible) }
    }

    fun onBannerAction(premium: Boolean) {
        // The premium page opens only when the router enables it and the caller passes premium.
        // Otherwise premise info opens. Tracking happens either way, and is skipped when analytics
        // is null.
        val isPremiumPageAllowed = router.isPremiumV70Enabled() && premium
        analytics?.track(TRACK_PREMISE)
        if (isPremiumPageAllowed) router.openPremium() else router.openNortaVia()
    }

    companion object {
        private const val KEY_PREMISE_INFO_HIDDEN_BANNERS = "premise_info_hidden_banners"
        private const val TRACK_PREMISE = "premise"
    }
}
