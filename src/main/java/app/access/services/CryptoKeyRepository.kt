package app.access.services

import timber.log.Timber
import android.content.Context
import app.api.SmartHomeApi
import app.db.migrations.StagedWork
import app.errors.toApiException
import app.keyless.SolmeTiaStorage
import app.notification2.RecordingRefreshEvent
import com.beldevia.data.model.domain.keyless_access.CryptoKey
import com.beldevia.data.model.mappers.toCryptoKey
import com.beldevia.data.model.mappers.toDbData
import com.beldevia.datacore.errorhandling.SolmeTiaUserNotAddException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.hours
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Keeps the stored crypto keys in step with the server: updateKeys picks either a throttled full
 * sync or a direct refresh, both replace the stored keys wholesale, and a failed full sync that
 * leaves expired keys in place sends an event on the sync flow.
 */
class CryptoKeyRepository(
    context: Context,
    private val api: SmartHomeApi,
    private val cryptoKeysDao: StagedWork,
    private val solmeTiaStorage: SolmeTiaStorage
) : SolmeTiaRepository {

    /**
     * Used only by clearCache and getKeyCacheFlow; neither sync path reads or updates it.
     */
    private val cache = ServicesStatusMonitor(context)
    /**
     * A conflated channel keeps only the newest undelivered event, so send never suspends and
     * repeated failures before a collector reads them collapse into one event.
     */
    private val syncChannel = Channel<RecordingRefreshEvent>(Channel.CONFLATED)

    private fun logBle(message: String) {
        Timber.tag("BLE").i(message)
    }

    /**
     * Reads the stored keys afresh; with no keys stored it returns false, so no event is sent.
     */
    private suspend fun hasExpiredKeys(): Boolean {
        val keys = getCryptoKeysFromDatabase()
        return keys.any { it.isExpired() }
    }

    /**
     * Returns true when any of three rules holds. Example: the last attempt was 30 minutes ago and
     * failed, keys exist and none is expired, force is false; all three rules are false. At 90
     * minutes the retry rule becomes true.
     */
    private suspend fun shouldRefresh(force: Boolean): Boolean {
        val cryptoKeysFromDatabase = getCryptoKeysFromDatabase()
        val now = System.currentTimeMillis()
        val isPlannedSync = solmeTiaStorage.hasNeverAttemptedSync()
        val lastKeysSyncAt = solmeTiaStorage.getLastSyncSuccessTime()
        val lastSyncAt = solmeTiaStorage.getLastSyncAttemptTime()
        val lastSyncSucceeded = solmeTiaStorage.isLastSyncSuccessful()
        val isKeysEmpty = cryptoKeysFromDatabase.isEmpty()
        val hasExpired = cryptoKeysFromDatabase.any { it.isExpired() }
        val allExpired = cryptoKeysFromDatabase.all { it.isExpired() }
        // Measured from the last attempt, whether it succeeded or failed, so the one-hour gates
        // below count from any try.
        val timeSinceLastSync = now - lastSyncAt

        val twelveHours = 12.hours.inWholeMilliseconds
        val oneHour = 1.hours.inWholeMilliseconds

        // Example: the last sync succeeded and the last success was 13 hours ago; 13h > 12h, so a
        // planned sync is due.
        val isPlannedSyncNeeded =
            isPlannedSync || (lastSyncSucceeded && now - lastKeysSyncAt > twelveHours)
        val isRetrySyncNeeded = !lastSyncSucceeded && timeSinceLastSync > oneHour
        // force skips the one-hour gate; without force, missing or expired keys still wait an hour
        // after the last attempt.
        val isUnplannedSyncNeeded = force ||
                ((isKeysEmpty || hasExpired || allExpired) && timeSinceLastSync > oneHour)

        logBle(
            """
            Refresh check: 
            isPlannedSyncNeeded = $isPlannedSyncNeeded
            isRetrySyncNeeded = $isRetrySyncNeeded
            isUnplannedSyncNeeded = $isUnplannedSyncNeeded
        """.trimIndent()
        )

        return isPlannedSyncNeeded || isRetrySyncNeeded || isUnplannedSyncNeeded
    }

    private fun formatTimestamp(timestamp: Long): String {
        // A timestamp of zero or less is treated as never recorded.
        if (timestamp <= 0L) return "Never"
        // A new formatter on each call, so no SimpleDateFormat instance is shared between callers.
        val formatter = SimpleDateFormat("d MM yyyy, HH:mm:ss", Locale.US)
        return formatter.format(Date(timestamp))
    }

    private suspend fun updateKeysWithForce(userId: String, force: Boolean) {
        val suffix = if (force) "force " else ""
        logBle(
            "Trying to ${suffix}update crypto keys, keys last updated at ${
                formatTimestamp(
                    solmeTiaStorage.getLastSyncSuccessTime()
                )
            }"
        )

        // Returns before recordSyncAttempt, so a skipped check does not restart the one-hour
        // timer.
        if (!shouldRefresh(force)) {
            logBle("No need to update")
            return
        }

        // Recorded before the request, so a failed call still counts toward the one-hour retry
        // gate.
        solmeTiaStorage.recordSyncAttempt()

        // Cancellation is passed through, every other failure is kept in the result
        val result = try {
            Result.success(api.getSmartAirKeys(userId))
        } catch (throwable: Throwable) {
            // Cancellation is rethrown so that a cancelled scope is not recorded below as a failed
            // sync.
            if (throwable is CancellationException) throw throwable
            Result.failure(throwable)
        }

        result.onSuccess { dto ->
            solmeTiaStorage.setSolmeTiaEnabled(true)
            val (keys, transports, restrictions) = dto.cryptoKeys.toDbData()
            // Clearing before the insert makes the server response the full key set, so keys
            // missing from it are dropped.
            cryptoKeysDao.clearCryptoKeys()
            cryptoKeysDao.insertCryptoKeys(keys, transports, restrictions)
            // The success time is recorded before the log line below reads it, so the log shows
            // the new time.
            solmeTiaStorage.recordSyncSuccess()
            solmeTiaStorage.setLastSyncSuccessful(true)

            logBle("Keys was updated successfully at time: ${formatTimestamp(solmeTiaStorage.getLastSyncSuccessTime())}")
        }.onFailure { throwable ->
            solmeTiaStorage.setLastSyncSuccessful(false)

            val apiException = throwable.toApiException()

            when (apiException) {
                is SolmeTiaUserNotAddException -> {
                    // The user is not enabled on the server, so the flag is turned off and the
                    // local keys are wiped.
                    solmeTiaStorage.setSolmeTiaEnabled(false)
                    cryptoKeysDao.clearCryptoKeys()

                    logBle("BLE disabled for current user, remove data and flags")
                }

                else -> {
                    // The event is sent only if expired keys remain; a failure while every key is
                    // still valid sends nothing.
                    val hasExpiredKeys = hasExpiredKeys()
                    if (hasExpiredKeys) {
                        syncChannel.send(RecordingRefreshEvent)
                    }

                    logBle(
                        "Keys update failed at: ${formatTimestamp(solmeTiaStorage.getLastSyncAttemptTime())}, " +
                                "last success sync is at: ${formatTimestamp(solmeTiaStorage.getLastSyncSuccessTime())}, " +
                                "the sync are scheduled 1 hour later, when app is started or resumed"
                    )
                }
            }
        }
    }

    /**
     * Unlike the full sync, this path has no throttling and writes no sync timestamps or success
     * flag. Any error other than the user-not-added case is rethrown as the converted exception,
     * so the caller must handle it.
     */
    private suspend fun refreshKeysForUser(userId: String) {
        runCatching {
            val dto = api.getSmartAirKeys(userId)
            solmeTiaStorage.setSolmeTiaEnabled(true)
            val (keys, transports, restrictions) = dto.cryptoKeys.toDbData()
            cryptoKeysDao.clearCryptoKeys()
            cryptoKeysDao.insertCryptoKeys(keys, transports, restrictions)
        }.onFailure { throwable ->
            if (throwable is CancellationException) throw throwable
            when (val apiException = throwable.toApiException()) {
                is SolmeTiaUserNotAddException -> {
                    solmeTiaStorage.setSolmeTiaEnabled(false)
                    cryptoKeysDao.clearCryptoKeys()
                }

                else -> throw apiException
            }
        }
    }

    /**
     * Only stops the status monitor; the stored keys stay in place.
     */
    override fun clearCache() {
        cache.stop()
    }

    override fun getKeyCacheFlow() = cache.observeStatuses()

    override suspend fun updateKeys(userId: String, isFullUpdate: Boolean, force: Boolean) {
        if (isFullUpdate) {
            updateKeysWithForce(userId, force)
        } else {
            refreshKeysForUser(userId)
        }
    }

    /**
     * receiveAsFlow hands each event to a single collector, so several collectors split the events
     * between them.
     */
    override fun getSyncEvents() = syncChannel.receiveAsFlow()

    override suspend fun deleteCryptoKeys() {
        cryptoKeysDao.deleteCryptoKeys()
    }

    override suspend fun getCryptoKeysFromDatabase(): List<CryptoKey> {
        // Each refresh check and each expired-key check comes through here, so each one writes
        // this count to the log.
        val keys = cryptoKeysDao.getCryptoKeys().map { it.toCryptoKey() }
        Timber.tag("BLE").i("Get crypto keys from database, ${keys.size} total")
        return keys
    }
}
