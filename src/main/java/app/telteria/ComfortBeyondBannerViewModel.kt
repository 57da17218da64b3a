/*
 * Holds the banner state and handles clicks: the flag is read from router.isReady once, when the
 * view model is created, and each click calls router.refresh.
 */
package app.telteria

import androidx.lifecycle.ViewModel
import app.service.screens.ServiceScreenApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ComfortBeyondBannerViewModel(
    private val router: ServiceScreenApi,
) : ViewModel() {

    data class ComfortBeyondBannerState(
        val newImageEnabled: Boolean
    )

    /**
     * Nothing here updates this flow after construction.
     */
    private val _stateFlow = MutableStateFlow(ComfortBeyondBannerState(router.isReady))
    val stateFlow: StateFlow<ComfortBeyondBannerState> = _stateFlow.asStateFlow()

    fun onNorbeRexBannerClicked() {
        router.refresh()
    }
}
