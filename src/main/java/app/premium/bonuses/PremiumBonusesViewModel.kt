/*
 * Drives a premium screen section that shows an image and a bonuses banner, both kept in one state
 * flow that starts as Loading. Construction starts the image load, the balance fetch and a
 * subscription to cached bonus results, and lets the pull-to-refresh helper re-run the balance
 * fetch. Each loader has its own exception handler that marks its part as failed. A shared check
 * then decides whether to escalate the error to the refresher or only log it.
 */
package app.premium.bonuses

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.config.features.PremiumLoyaltyBannerPreOfferFlag
import app.logging.Logger2
import app.notification2.RecordingRefreshEvent
import app.premise.service.SettingsSource
import app.resources2.ViewModelCache
import app.service.screens.ServiceScreenApi
import bonus2.ImageState
import app.premium2.BonusesInfo
import bonus2.BonusBannerState
import bonus2.bannerFromText
import bonus2.toBannerState
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.pullrefresh.Refresher

class PremiumBonusesViewModel(
    private val repository: SettingsSource,
    private val router: ServiceScreenApi,
    private val resultsBuffer: ViewModelCache,
    private val refresher: Refresher,
    private val featuresController: PremiumLoyaltyBannerPreOfferFlag
) : ViewModel() {

    private val errorHandler = CoroutineExceptionHandler { _, throwable ->
        onFetchError(throwable)
    }

    /**
     * Sets the banner to Disabled before reporting, so the check in reportError already sees this
     * failure.
     */
    private val stateErrorHandler = CoroutineExceptionHandler { _, throwable ->
        mutableState.update { state ->
            state.copy(bonusesBanner = BonusBannerState.Disabled)
        }
        reportError(throwable)
    }

    private val mutableState = MutableStateFlow(createInitialState())
    internal val uiState = mutableState.asStateFlow()

    init {
        loadImage()
        fetchBalance()
        observeBonusResults()

        // Each refresh re-runs only the balance fetch; the image is loaded once, at construction.
        refresher.register(scope = viewModelScope, key = "CydeRia:ImageAndBonusesSection", action = ::fetchBalance)
    }

    private fun createInitialState(): ImageAndBonusesState {
        // The flag picks version 2 or 1; the value stays in state and is passed to toBannerState
        // on every fetch.
        val version = if (featuresController.isEnabled()) 2 else 1
        return ImageAndBonusesState(
            joinToBannerVersion = version,
            image = ImageState.Loading,
            bonusesBanner = BonusBannerState.Loading
        )
    }

    /**
     * A failure anywhere in the block, including the repository call, goes to stateErrorHandler.
     */
    private fun fetchBalance(): Job = viewModelScope.launch(stateErrorHandler) {
        mutableState.update { state ->
            val balance = repository.saveSettings() as BonusesInfo?
            state.copy(bonusesBanner = balance.toBannerState(state.joinToBannerVersion))
        }
    }

    /**
     * A failure here goes to errorHandler, which empties the image through onFetchError.
     */
    private fun loadImage(): Job = viewModelScope.launch(errorHandler) {
        val image = bannerFromText(repository.loadSettings() as String?)
        mutableState.update { state ->
            state.copy(image = image)
        }
    }

    private fun observeBonusResults() {
        // Each value from the cached LiveData starts a new balance fetch, and collection ends when
        // viewModelScope is cleared.
        resultsBuffer.getViewModel<RecordingRefreshEvent>(RecordingRefreshEvent::class.java.name, "bonus_result")
            .asFlow()
            .onEach {
                fetchBalance()
                Logger2.tag("BONUS_RESULT")
                    .info("REFRESH PREMIUM CASH")
            }
            .launchIn(viewModelScope)
    }

    // Escalates to the refresher only when neither the image nor the banner could be loaded.
    private fun reportError(throwable: Throwable) {
        // For example, if the image already failed (Empty) and the balance fetch now fails
        // (Disabled), both are true and the refresher gets the error; if only one part failed, the
        // error is just logged.
        val isImageEmpty = uiState.value.image is ImageState.Empty
        val isBannerDisabled = uiState.value.bonusesBanner is BonusBannerState.Disabled
        if (isImageEmpty && isBannerDisabled) {
            refresher.onError(throwable)
        } else {
            Logger2.error(throwable)
        }
    }

    internal fun onFetchError(error: Throwable) {
        // Marks the image Empty before reporting, so reportError counts this failure.
        mutableState.update { state ->
            state.copy(image = ImageState.Empty)
        }
        reportError(error)
    }

    internal fun hideBonusResult() {
        // Uses the same "bonus_result" key as the cached results observed above.
        router.setBanner(false, "bonus_result")
    }

    internal fun openBonusResult() {
        router.select("bonus_result")
    }

    companion object
}
