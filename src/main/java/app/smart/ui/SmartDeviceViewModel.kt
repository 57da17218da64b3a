/*
 * Loads one smart device's info for the selected premise, turns it into settings items whose
 * actions route back to handleEvent, and attaches a player to each video item. isLoading merges
 * three sources: the loader's own loading flag, a local flag raised while an action runs, and the
 * player pool's active state. Errors from loading, from actions and from playback are all posted
 * to the navigator. Players are rebuilt on every successful load and released when the view model
 * is cleared.
 */
package app.smart.ui

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.SmartDeviceAnalytics
import app.account.repository.AccountRepository
import app.navigation6.SerialNumberInfoScreen
import app.navigation6.VideoScreen
import app.smart.SmartRepository
import com.google.android.exoplayer2.PlaybackException
import com.beldevia.data.exceptions.PremiseNotSelectedException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import navigation4.RootNavigator
import paging.AsyncLoader
import paging.CachedFetcher

class SmartDeviceViewModel(
    private val serialNumber: String,
    private val smartRepository: SmartRepository,
    private val premiseRepository: AccountRepository,
    private val navigator: RootNavigator,
    private val smartAnalytics: SmartDeviceAnalytics,
) : ViewModel() {
    /**
     * Catches failures in handleEvent coroutines and clears loadingState, because the reset at the
     * end of that block is skipped when a call throws.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        navigator.postError(throwable)
        loadingState.value = false
    }

    /**
     * Throws PremiseNotSelectedException when getSelectedProperty() returns null, which then
     * surfaces as a posted error.
     */
    private val idProvider = CachedFetcher {
        premiseRepository.getSelectedProperty()?.id ?: throw PremiseNotSelectedException()
    }

    private val sessionManager = PlayerPool()

    /**
     * The premise id is fetched before the device info, and players are rebuilt inside this block,
     * so the block returns its result only after processDevices has run.
     */
    private val deviceInfoLoader = AsyncLoader(viewModelScope) {
        smartRepository.getDeviceInfo(idProvider.fetch(), serialNumber).buildDeviceUi(
            actionCallback = ::handleEvent
        ).also {
            processDevices(it.items)
        }
    }
    val deviceInfo = deviceInfoLoader.successes()

    /**
     * Raised only while a handleEvent coroutine runs; it is separate from the loader's own loading
     * flag.
     */
    private val loadingState = MutableStateFlow(false)
    /**
     * Any true source shows loading, so an active player still reports true after the device info
     * has finished loading.
     */
    val isLoading = combine(
        deviceInfoLoader.loading(),
        loadingState,
        sessionManager.activeState,
    ) { loading, updating, playersActive -> loading || updating || playersActive }

    /**
     * Failed loads, including a missing premise, reach the user only through this collector, which
     * runs for the life of viewModelScope.
     */
    init {
        deviceInfoLoader.failures()
            .onEach { navigator.postError(it) }
            .launchIn(viewModelScope)
    }

    private fun processDevices(list: List<SettingsItem>) {
        sessionManager.apply {
            // Both resets happen before any new player is obtained, so the collectors below are
            // launched in the fresh scope.
            resetScope()
            clearPlayers()
            list.filterIsInstance<SettingsItem.VideoItem>().forEach { item ->
                obtainPlayer(item).apply {
                    setVideoUri(Uri.parse(item.url))

                    // Reports each player's UI state back to the pool, which feeds activeState.
                    uiState.onEach { setPlayerActive(this, it) }.launchIn(scope)
                    playerErrors.onEach { error: PlaybackException -> navigator.postErrorOnMain(error) }.launchIn(scope)
                }.also { item.player = it }
            }
            // Recomputed once all players are attached, which also covers a list with no video
            // items.
            updateActiveState()
        }
    }

    private fun handleEvent(event: SmartItem) {
        viewModelScope.launch(exceptionHandler) {
            loadingState.value = true
            // A switch sends "1" or "0". List and slider items send result.toString(), so a slider
            // at 42 sends "42". Only switch clicks are tracked in analytics.
            when (event) {
                is SmartItem.SwitchItem -> {
                    smartAnalytics.trackControlClick(event.id, event.name, event.title)
                    smartRepository.updateSetting(
                        premiseId = idProvider.fetch(),
                        deviceSerial = serialNumber,
                        sectionName = event.name,
                        value = if (event.result) "1" else "0",
                    )
                }

                is SmartItem.ListItem -> smartRepository.updateSetting(
                    premiseId = idProvider.fetch(),
                    deviceSerial = serialNumber,
                    sectionName = event.name,
                    value = event.result.toString(),
                )

                is SmartItem.SliderItem -> smartRepository.updateSetting(
                    premiseId = idProvider.fetch(),
                    deviceSerial = serialNumber,
                    sectionName = event.name, value = event.result.toString(),
                )

                is SmartItem.ButtonItem -> smartRepository.pressButton(
                    premiseId = idProvider.fetch(),
                    event.actionUrl
                )

                is SmartItem.VideoItem -> navigator.setScreen(
                    VideoScreen(Uri.parse(event.url), resumePlaying = true)
                )
            }
            // This line is skipped when a call throws; exceptionHandler clears the flag instead.
            loadingState.value = false
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Players belong to the pool, not to viewModelScope, so they are released explicitly here.
        sessionManager.releaseAll()
    }

    fun goBack() {
        navigator.resetNavigation()
    }

    fun openDeviceSettings() {
        navigator.setScreen(SerialNumberInfoScreen(serialNumber))
    }

    fun refresh() {
        // This runs the loader block again, so it fetches the device info again and rebuilds every
        // player.
        deviceInfoLoader.reload()
    }
}
