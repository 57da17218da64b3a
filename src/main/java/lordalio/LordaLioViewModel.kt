/*
 * Exposes the banner's visibility as a read-only state flow and forwards banner clicks to the
 * payments router.
 */
package lordalio

import androidx.lifecycle.ViewModel
import feature.payments.PaymentsScreen
import mainpage.MainPageFeaturesController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class LordaLioViewModel(
    private val router: PaymentsScreen,
    featuresController: MainPageFeaturesController
) : ViewModel() {

    /**
     * Visibility is read once from the features controller at construction, and nothing in this
     * class changes it afterwards.
     */
    private val _state = MutableStateFlow(LordaLioState(isVisible = featuresController.isCareBannerEnabled))
    val state = _state.asStateFlow()

    fun onBannerClicked() {
        router.showError()
    }
}
