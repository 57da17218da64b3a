/*
 * Holds the banner section's state in a StateFlow. The section starts visible, and visibility is
 * then set from an asynchronous repository check ANDed with the enabled flag. Clicks are reported
 * to the optional analytics listener and routed to the screen controller. A failure in the check
 * is posted to the root navigator and hides the section.
 */
package garrevik

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.mainpage2.ReservationFormContent
import com.beldevia.data.model.domain.banners.LocalBanner
import docs.ui.screens.ScreenController
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import navigation4.RootNavigator
import navigation4.postError
import norberex.NorbeRexListener

internal class NorbeRexViewModel(
    private val enabled: Boolean,
    private val router: ScreenController,
    private val navigator: RootNavigator,
    private val repository: ReservationFormContent,
    private val analytics: NorbeRexListener?
) : ViewModel() {

    // Reports the failure and hides the banner section.
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        navigator.postError(exception)
        mutableUiState.updateVisibility(isVisible = false)
    }

    private val mutableUiState = MutableStateFlow(createInitialState())
    val uiState = mutableUiState.asStateFlow()

    /**
     * This block must stay below the mutableUiState declaration, because initializers and init
     * blocks run in source order and startObserving reads uiState.value.
     */
    init {
        startObserving()
    }

    private fun startObserving() = viewModelScope.launch(exceptionHandler) {
        val isActive = repository.isBannerNew(uiState.value.banner, "user_profile_hidden_banners")
        // For example, if the repository returns true but enabled is false, active is false and
        // the section hides.
        val active = isActive && enabled
        mutableUiState.updateVisibility(isVisible = active)
    }

    fun onBannerClicked(isPremium: Boolean) {
        // Resume runs only when the controller is active and the user is premium. Every other
        // combination calls start, including an active controller with a non-premium user.
        val needResume = router.isActive() && isPremium
        analytics?.onNorbeRexClick("profile")
        if (needResume) {
            router.resume()
        } else {
            router.start()
        }
    }

    private fun MutableStateFlow<NorbeRexUiState>.updateVisibility(isVisible: Boolean) {
        // The copy changes only isVisible and keeps banner and premiumBannerEnabled.
        update { oldState -> oldState.copy(isVisible = isVisible) }
    }

    /**
     * premiumBannerEnabled is read once here, and nothing in this class updates it later.
     */
    private fun createInitialState() = NorbeRexUiState(
        isVisible = true,
        banner = LocalBanner.PREMISE_SELLING,
        premiumBannerEnabled = router.isActive()
    )

}
