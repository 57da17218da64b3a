/*
 * Backs the notification settings screen: it loads per-premise settings, keeps an editable copy,
 * and on clearing saves only the entries that differ from what was loaded. The public state flow
 * combines the edited list, the BLE flag and a refresh signal into State. Load failures open a
 * retry dialog that reloads the settings. BLE toggles are saved at once, and their errors go to
 * the navigator. premises keeps the last loaded snapshot that the final save compares against.
 */
package app.premise.notifications

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import logging.Logger
import analytics.ProfileNotificationsAnalytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.errors.ErrorMapper
import app.keyless.SolmeTiaStorage
import app.notification2.RecordingRefreshEvent
import app.notifications.NotificationsRepository
import app.premise.notifications2.MutableNotificationSettings
import app.premise.notifications2.toMutableNotificationSettings
import com.beldevia.data.model.domain.notifications.PremiseNotificationsSettings
import navigation4.RootNavigator
import paging.AsyncLoader

class NotificationsViewModel(
    private val notificationsRepository: NotificationsRepository,
    private val navigator: RootNavigator,
    private val errorHandler: ErrorMapper,
    private val analytics: ProfileNotificationsAnalytics,

    private val solmeTiaStorage: SolmeTiaStorage,
) : ViewModel() {

    /**
     * The fetch runs in viewModelScope; its successes, failures and loading flows feed
     * observeSettings, the retry dialog and events.
     */
    private val settingsLoader = AsyncLoader(viewModelScope) {
        notificationsRepository.fetchNotificationSettings()
    }
    /**
     * Written on each successful load, then read on an IO thread during the save in
     * saveSettingsOnClear.
     */
    private var premises = emptyList<PremiseNotificationsSettings>()

    private val dialogState = MutableStateFlow(RecordingRefreshEvent)
    /**
     * Stays null when the feature is disabled or the fetch has not finished, so State can tell
     * unknown apart from false.
     */
    private val bleEnabledState = MutableStateFlow<Boolean?>(null)
    private val settingsList = MutableStateFlow<List<MutableNotificationSettings>>(emptyList())

    /**
     * Emits only after all three sources have a value; the dialogState value itself is ignored.
     */
    val state = combine(
        settingsList,
        bleEnabledState,
        dialogState,
    ) { notificationsSettings, bleEnabled, _ ->
        State(
            notificationsSettings = notificationsSettings,
            notificationBleSettings = bleEnabled,
        )
    }
    val events = settingsLoader.loading()

    init {
        settingsLoader.failures()
            .onEach { e ->
                withContext(Dispatchers.Main) {
                    // Retry calls reload, so a later success passes through observeSettings again
                    // and replaces settingsList and premises.
                    navigator.showRetryDialog(errorHandler.map(e)) {
                        settingsLoader.reload()
                    }
                }
            }
            .launchIn(viewModelScope)

        observeBleState()
        observeSettings()
    }

    private fun observeBleState(): Job = viewModelScope.launch {
        // When the feature is off, it logs and returns, so no BLE state is fetched.
        if (!solmeTiaStorage.isSolmeTiaEnabled()) {
            Logger.e("Ошибка при запросе состояния функционала BLE")
            return@launch
        }
        val enabled = notificationsRepository.fetchBleEnabled()
        bleEnabledState.value = enabled
    }

    private fun observeSettings() {
        // Each loaded list is stored raw in premises and also converted into editable copies for
        // settingsList.
        settingsLoader.successes()
            .map { it.also { premises = it }.map(PremiseNotificationsSettings::toMutableNotificationSettings) }
            .onEach { settingsList.value = it }
            .launchIn(viewModelScope)
    }

    private fun saveSettingsOnClear() {
        val settings = settingsList.value
        // viewModelScope is already cancelled when onCleared runs, so the save is launched outside
        // it. settingsList.value is read first, on the calling thread.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Entries equal to a loaded one are dropped. For example, if 3 premises are loaded
                // and 1 is toggled, only that 1 is sent.
                val settingsToUpdate = settings.map { it.toPremiseNotificationsSettings() }
                    .filter { !premises.contains(it) }
                notificationsRepository.saveSettings(settingsToUpdate)
            } catch (e: Throwable) {
                navigator.postError(e)
            }
        }
    }

    fun goBack() {
        navigator.goBack()
    }

    override fun onCleared() {
        super.onCleared()
        saveSettingsOnClear()
    }

    /**
     * Включение или выключение использования BLE
     */
    fun setBleEnabled(enabled: Boolean): Job = viewModelScope.launch {
        try {
            notificationsRepository.saveBleEnabled(enabled)
            // The UI flag changes only after the save succeeds, so a failed save leaves the old
            // value.
            bleEnabledState.value = enabled
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            navigator.postError(e)
        }
    }

    fun updateSetting(
        premiseId: String,
        settingsType: NotificationCategory,
        enabled: Boolean,
    ) {
        analytics.trackNotificationSetting(enabled, settingsType)
        // The matching entry is changed in place. An unknown premiseId changes nothing, but
        // analytics is still tracked.
        settingsList.value
            .find { it.premiseId == premiseId }
            ?.setEnabled(settingsType, enabled)

        dialogState.value = RecordingRefreshEvent
    }

}
