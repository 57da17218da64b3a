/*
 * Keeps a chain of WorkManager sync requests going and watches the intercom connection,
 * reconnecting or syncing again when it drops. enqueueSync queues one unique IntercomSyncWorker
 * request and publishes its id in activeSyncTaskId. The observer started in init then follows that
 * request's WorkInfo and restarts connection-state handling for it. Each request that succeeds
 * queues the next one, so the chain runs until cancelSync. Connection states drive lost and
 * restored notices to the FilterItem service, a limited number of reconnect attempts, and forced
 * syncs that syncAvailable throttles.
 */
package app.intercom.sync

import android.content.Context
import android.content.Intent
import androidx.lifecycle.asFlow
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.state3.AuthData
import app.state3.CallState
import app.state3.ConnectionState
import app.state3.DataSource
import app.state3.Repository
import app.state3.Tracker
import com.beldevia.modules.intercom.connection_holder.IntercomSyncWorker
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger2
import retrofit2.HttpException
import garvoria.SyncService
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class IntercomSyncManager(
    private val eventsInformer: Tracker,
    private val connectionController: Repository,
    private val callController: DataSource,
    private val garvoRiaRepository: SyncService,
    private val context: Context,
) : CallSession {
    /**
     * Counts reconnect tries since the last Connected state or enqueueSync; scheduleReconnect
     * compares it with the repository's maximum.
     */
    private var reconnectAttempts: Int = 0
    /**
     * notifyRestored fires only while this is false and then sets it, while notifyLost and
     * stopSync clear it, so one restored notice follows each lost one.
     */
    private var isLostNotified: Boolean = false

    private val connectionState = connectionController
        .observe()

    /**
     * Receives exceptions not caught inside scope's coroutines. A 401 calls cancelSync, which
     * cancels the request, clears stored settings and drops the task id. A 422 is only logged,
     * other HTTP codes are ignored, and non-HTTP errors are logged as errors.
     */
    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (exception is HttpException) {
                when (exception.code()) {
                    401 -> {
                        cancelSync()
                        Logger2.tag(LOG_TAG).w(exception, "Auth required")
                    }

                    422 -> {
                        Logger2.tag(LOG_TAG)
                            .w(exception, "Probably selected premise has no lorratec")
                    }
                }
            } else {
                Logger2.tag(LOG_TAG).e(exception)
            }
        }
    }

    /**
     * SupervisorJob keeps one failed child, such as a sync that threw, from cancelling the other
     * collectors in this scope.
     */
    private val scope =
        CoroutineScope(SupervisorJob() + Dispatchers.IO + exceptionHandler)

    private val workManager = WorkManager
        .getInstance(context)

    /**
     * launchConnectionWatcher sets this to false for TIMEOUT_MILLIS after a forced sync, and
     * forceSync skips syncing while it is false.
     */
    private var syncAvailable = true

    private var connectionWatcherJob: Job? = null

    private var tabletSyncJob: Job? = null

    private var connectionStateJob: Job? = null

    private val activeSyncTaskId = MutableStateFlow<UUID?>(null)

    /**
     * Runs at construction so that the first id set by enqueueSync is already observed.
     */
    init {
        observeActiveSyncTask()
    }

    private fun observeWorkInfo(id: UUID?) = id?.let { workId ->
        workManager.getWorkInfoByIdLiveData(workId).asFlow()
    }

    /**
     * Skips during an active call; otherwise it clears the gate so the next Connected state may
     * send a restored notice.
     */
    private fun notifyLost(isCallActive: Boolean) {
        if (isCallActive) {
            return
        }
        isLostNotified = false
        Intent(context, FilterItem::class.java)
            .apply { action = "NOTIFY_LOST" }
            .also(context::startService)
    }

    private fun notifyRestored(isCallActive: Boolean) {
        if (isLostNotified || isCallActive) {
            return
        }
        isLostNotified = true
        Intent(context, FilterItem::class.java)
            .apply { action = "NOTIFY_RESTORED" }
            .also(context::startService)
    }

    /**
     * For each new id, the previous WorkInfo and connection-state collectors are cancelled and
     * replaced, so only the current request is watched. A null id, as set by cancelSync, returns
     * early and cancels nothing.
     */
    private fun observeActiveSyncTask() {
        activeSyncTaskId
            .onEach { taskId ->
                val workInfoFlow = observeWorkInfo(taskId)
                Logger2.tag(LOG_TAG).d("Active sync task id: $taskId")
                if (workInfoFlow == null) {
                    return@onEach
                }
                tabletSyncJob?.cancel()
                connectionStateJob?.cancel()
                observeTabletSync(workInfoFlow)
                connectionStateJob = handleConnectionState(connectionState)
            }
            .launchIn(scope)
    }

    // Blocks forced sync until TIMEOUT_MILLIS has passed.
    private fun launchConnectionWatcher() = scope.launch {
        syncAvailable = false
        delay(TIMEOUT_MILLIS)
        syncAvailable = true
    }

    /**
     * Lets the next forceSync run at once instead of waiting out the two-minute window.
     */
    private fun cancelConnectionJob() {
        connectionWatcherJob?.cancel()
        syncAvailable = true
    }

    private fun observeTabletSync(workInfoFlow: Flow<WorkInfo?>) {
        workInfoFlow
            .onEach { workInfo ->
                if (workInfo == null) {
                    return@onEach
                }
                when (workInfo.state) {
                    // Chains the next request: enqueueSync publishes a new id, and
                    // observeActiveSyncTask then replaces this collector.
                    WorkInfo.State.SUCCEEDED -> {
                        enqueueSync(readTimeoutMillis())
                    }

                    else -> {
                        Logger2.tag(LOG_TAG).d("Tablet sync task current state is: ${workInfo.state}")
                        return@onEach
                    }
                }
            }
            .launchIn(scope)
            .also { tabletSyncJob = it }
    }

    private fun handleConnectionState(flow: Flow<ConnectionState>) = flow
        .onEach { state ->
            val isCallActive = callController.disconnect() != CallState.None

            eventsInformer.setCallback(state)

            Logger2.tag(LOG_TAG).d("Connection state is: ${state.label}")

            when (state) {
                is ConnectionState.Initial -> {
                    loadSettingsAndConnect()
                }

                is ConnectionState.Failed -> {
                    notifyLost(isCallActive)
                    startSyncWithRetry()
                }

                is ConnectionState.Disconnected -> {
                    notifyLost(isCallActive)
                    scheduleReconnect()
                }

                is ConnectionState.Connected -> {
                    // Resets the budget so that later drops get the full number of attempts again.
                    reconnectAttempts = 0
                    notifyRestored(isCallActive)
                }

                // Nothing to do until the connection settles.
                is ConnectionState.Connecting -> Unit
            }
        }
        .launchIn(scope)

    /**
     * forceSync only launches a coroutine and returns, so errors from the sync itself reach
     * exceptionHandler, not this runCatching, and scheduleReconnect runs unless cancelling or
     * launching throws.
     */
    private fun startSyncWithRetry() {
        runCatching {
            cancelConnectionJob()
            forceSync()
        }.onSuccess { scheduleReconnect() }
    }

    private fun scheduleReconnect() {
        val maxReconnectAttempts = garvoRiaRepository.getMaxReconnectAttempts()
        val reconnectDelay = garvoRiaRepository.getReconnectDelaySeconds().toDuration(DurationUnit.SECONDS)
        scope.launch {
            // Remaining tries. With a maximum of 3, counts 0, 1 and 2 each lead to a delayed
            // loadSettingsAndConnect, and the fourth call returns without retrying.
            val currentReconnectAttempts = maxReconnectAttempts - reconnectAttempts

            if (currentReconnectAttempts <= 0) {
                return@launch
            }
            reconnectAttempts++
            Logger2.tag(LOG_TAG)
                .i("Reconnection try $reconnectAttempts of $maxReconnectAttempts after $reconnectDelay")
            delay(reconnectDelay)
            loadSettingsAndConnect()
        }
    }

    private fun readTimeoutMillis() = garvoRiaRepository.getReadTimeoutMillis()

    /**
     * Reads the stored host, login and password and hands them to the connection repository.
     */
    suspend fun loadSettingsAndConnect() {
        val garvoRia = garvoRiaRepository.getSettings()
        val authData = AuthData(
            host = garvoRia.host,
            login = garvoRia.login,
            password = garvoRia.password
        )
        connectionController.send(authData)
    }

    override fun enqueueSync(delayMillis: Long?) {
        // With a readTimeout of 40, the request waits (40 * 0.25) = 10 seconds before its first
        // run and backs off linearly by 40 seconds per retry, because both values are passed as
        // seconds.
        val readTimeout = delayMillis ?: readTimeoutMillis()
        val initialDelaySeconds = (readTimeout * 0.25).toLong()

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .setRequiresBatteryNotLow(true)
            .build()

        val workRequest = OneTimeWorkRequestBuilder<IntercomSyncWorker>()
            .setConstraints(constraints)
            .setBackoffCriteria(
                BackoffPolicy.LINEAR,
                readTimeout,
                TimeUnit.SECONDS
            )
            .setInitialDelay(
                initialDelaySeconds,
                TimeUnit.SECONDS
            )
            .build()

        // REPLACE under a fixed unique name keeps a single sync request queued, cancelling any
        // pending one in favour of this one.
        workManager.enqueueUniqueWork(
            TABLET_SYNC_WORK_NAME,
            ExistingWorkPolicy.REPLACE,
            workRequest
        )

        // Publishing the id makes observeActiveSyncTask start watching this request.
        activeSyncTaskId.value = workRequest.id
        reconnectAttempts = 0
    }

    override fun cancelSync() {
        // Without an active id, nothing is cancelled and stored settings are kept.
        val currentSyncTaskId = activeSyncTaskId.value ?: return
        workManager.cancelWorkById(currentSyncTaskId)
        Logger2.tag(LOG_TAG).d("Sync task (id - $currentSyncTaskId) is canceled")
        garvoRiaRepository.clear()
        Logger2.tag(LOG_TAG).d("Tablet settings storage was cleared")
        activeSyncTaskId.value = null
    }

    /**
     * Only asks the FilterItem service to cancel; the work request and task id are left as they
     * are.
     */
    override fun stopSync() {
        Intent(context, FilterItem::class.java)
            .apply {
                action = "CANCEL"
            }
            .also(context::startService)
        isLostNotified = false
    }

    fun forceSync() {
        // A sync that throws goes to exceptionHandler and starts no watcher; a successful one
        // starts the two-minute block.
        scope.launch(exceptionHandler) {
            if (syncAvailable) {
                withContext(Dispatchers.IO) {
                    garvoRiaRepository.sync()
                    connectionWatcherJob = launchConnectionWatcher()
                }
            } else {
                Logger2.v("Force tablet settings sync is not available yet. Try again later")
            }
        }
    }

    companion object {
        private const val LOG_TAG = "intercom_ats"
        private const val TABLET_SYNC_WORK_NAME = "strana_tablet_sync_work"
        /**
         * Two minutes, that is 120000 ms.
         */
        private val TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(2L)
    }
}
