/*
 * Builds the keyless access screen state and keeps it current as opt-in, server and BLE data
 * change. refresh is the main path: it optionally registers the phone, then reads stored opt-in,
 * the server status flow and database keys into a fresh SolmeTiaInfo. It then leaves a collector
 * running for later server updates. Whole BLE lock lists trigger a full refresh, while single BLE
 * events only patch one key's status in place. Toggling keyless access runs an enable or disable
 * job and refreshes once that job ends.
 */
package solmetia

import analytics.SolmeTiaAnalytics
import app.access.services.SolmeTiaRepository
import app.config.SolmeTiaManager
import app.crypto.ConnectionState
import app.crypto.StatusEntry
import app.keyless.SolmeTiaStorage
import app.notification2.UiText
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.beldevia.data.model.domain.keyless_access.CryptoKey
import com.beldevia.strana_android.R
import com.beldevia.data.model.domain.keyless_access.ServicesStatuses
import config.BleKeysLocalStorageFlag
import data.user.UserRepository
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation4.RootNavigator
import paging.CachedFetcher

/**
 * Screen state for keyless access: combines stored opt-in, server service statuses and BLE lock
 * states into one SolmeTiaInfo, null until the first refresh completes.
 */
class SolmeTiaViewModel(
    private val repository: SolmeTiaRepository,
    private val provider: SolmeTiaManager,
    private val storage: SolmeTiaStorage,
    private val userRepository: UserRepository,
    private val navigator: RootNavigator,
    private val analytics: SolmeTiaAnalytics,
    private val bleToggle: BleKeysLocalStorageFlag
) : ViewModel() {

    /**
     * Null when the provider offers no lock list; then no refresh is triggered by BLE changes, and
     * every key shows DISCONNECTED.
     */
    private val bleDevices: StateFlow<List<StatusEntry>?>?
    = provider.observeStateLocks(viewModelScope)
    private val bleEvents: Flow<StatusEntry>? = provider.observeAccessState(viewModelScope)?.filterNotNull()
    /**
     * A user without a phone makes fetch throw, which ends refresh through errorHandler.
     */
    private val phoneProvider = CachedFetcher { userRepository.getUser().phone ?: throw IllegalArgumentException("phone not found") }

    private val stateFlow = MutableStateFlow<SolmeTiaInfo?>(null)
    private val loadingFlow = MutableStateFlow(false)
    /**
     * Latest enable or disable job, kept so setKeylessEnabled can wait for it before refreshing.
     */
    private var keylessJob: Job? = null
    private var statusJob: Job? = null

    val state: StateFlow<SolmeTiaInfo?> = stateFlow.asStateFlow()
    val loadingState: StateFlow<Boolean> = loadingFlow.asStateFlow()

    /**
     * Launched coroutines that throw skip their own closing `loadingFlow.value = false`, so the
     * flag is reset here after the error is posted.
     */
    private val errorHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            navigator.postError(exception)
            loadingFlow.value = false
        }
    }

    init {
        refresh()

        // A StateFlow emits its current value on collection, so this also triggers a refresh right
        // after the one above.
        bleDevices?.onEach { refresh() }?.launchIn(viewModelScope)
        // Events arriving before the first refresh finishes are dropped, because the state is
        // still null.
        bleEvents?.onEach { status ->
            stateFlow.value?.let { info ->
                val newKeyStatuses = info.objectStatuses.map {
                    // For an event with id "a" and CLOSED, only the entry with id "a" becomes
                    // CLOSED; the other entries are kept unchanged.
                    if (status.id == it.id) it.copy(statusType = status.statusType.toKeyStatus()) else it
                }
                stateFlow.value = info.copy(objectStatuses = newKeyStatuses)
            }
        }?.launchIn(viewModelScope)
    }

    override fun onCleared() {
        super.onCleared()
        repository.clearCache()
    }

    fun setKeylessEnabled(enabled: Boolean) {
        analytics.trackStatusClicked(enabled)
        if (enabled) enableKeyless()
        else disableKeyless()

        // The job is read before the launch so the join below waits for the enable or disable work
        // started just above. This lets refresh read the updated state.
        val job = keylessJob
        viewModelScope.launch(errorHandler) {
            job?.join()
            refresh()
        }
    }

    fun refresh() {
        viewModelScope.launch(errorHandler) {
            loadingFlow.value = true
            val serverStatuses = repository.getKeyCacheFlow()
            // Phone registration runs before any state is read; if it throws, no new state is
            // published.
            if (bleToggle.isEnabled()) {
                registerPhone()
            }
            val isAccessEnabled = storage.isSolmeTiaEnabled()
            val problemServices = ServicesStatusChecker.isServiceDown(serverStatuses.value)
            val serviceBle = serverStatuses.value.createBluetoothStatus()
            val serviceGps = serverStatuses.value.createGpsStatus()
            // Each key's initial status comes from the current BLE lock snapshot, not from events.
            val keys = repository.getCryptoKeysFromDatabase().buildKeyItems()

            stateFlow.value = SolmeTiaInfo(
                enabled = isAccessEnabled,
                serviceIsDown = problemServices,
                serviceBle = serviceBle,
                serviceGps = serviceGps,
                objectStatuses = keys,
            )

            // Service indicators follow later status updates; BLE and GPS are read from the first flow's current value
            statusJob?.cancel()
            // Updates on a still-null state stay null, so they have no effect.
            statusJob = repository.getKeyCacheFlow().onEach { serverStatus ->
                stateFlow.update { mutable ->
                    mutable?.copy(
                        serviceIsDown = ServicesStatusChecker.isServiceDown(serverStatus),
                        serviceBle = serverStatuses.value.createBluetoothStatus(),
                        serviceGps = serverStatuses.value.createGpsStatus(),
                    )
                }
            }.launchIn(viewModelScope)

            // This line runs only on success; failures reset the flag in errorHandler.
            loadingFlow.value = false
        }
    }

    fun openSettings() = navigator.openSettings()

    /**
     * loadingFlow is shared with refresh, so whichever coroutine finishes last sets its final
     * value.
     */
    private fun enableKeyless() {
        keylessJob = viewModelScope.launch(errorHandler) {
            loadingFlow.value = true
            provider.syncCryptoKeys(true)
            loadingFlow.value = false
        }
    }

    private fun disableKeyless() {
        keylessJob = viewModelScope.launch(errorHandler) {
            loadingFlow.value = true
            provider.reset()
            loadingFlow.value = false
        }
    }

    private suspend fun registerPhone() {
        val phone = phoneProvider.fetch()
        repository.updateKeys(phone, true, true)
    }

    /**
     * Returns null when no entry has this id; buildKeyItems then falls back to DISCONNECTED.
     */
    private fun List<StatusEntry>.findStatus(id: String): KeyStatusType? =
        firstOrNull { it.id == id }?.statusType?.toKeyStatus()

    private fun ServicesStatuses.createBluetoothStatus() = ServiceStatusUi(
        name = UiText.Resource(R.string.check_bluetooth),
        enabled = bluetooth,
    )

    private fun ServicesStatuses.createGpsStatus() = ServiceStatusUi(
        name = UiText.Resource(R.string.title_check_geopositioning),
        enabled = gps,
    )

    /**
     * Each connection state maps to the key status of the same name.
     */
    private fun ConnectionState.toKeyStatus() : KeyStatusType = when(this) {
        ConnectionState.DISCONNECTED -> KeyStatusType.DISCONNECTED
        ConnectionState.OPEN -> KeyStatusType.OPEN
        ConnectionState.CLOSED -> KeyStatusType.CLOSED
    }

    /**
     * Keys come from the database, so a key with no BLE entry still appears, shown as
     * DISCONNECTED.
     */
    private fun List<CryptoKey>.buildKeyItems() = map { item ->
        ObjectStatusUi(
            id = item.id,
            name = item.title,
            statusType = bleDevices?.value?.findStatus(item.id) ?: KeyStatusType.DISCONNECTED
        )
    }
}
