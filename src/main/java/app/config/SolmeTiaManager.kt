/*
 * Runs a Bluetooth keyless-access controller: it checks stored, per-user and permission gates,
 * starts the controller, reacts to lock-open events, and loads stored crypto keys into it.
 * startIfPermitted and syncCryptoKeys call each other, and the controllerStarted field stops the
 * loop. startIfPermitted sets that field before it calls syncCryptoKeys, so the nested call skips
 * the start step and only loads keys. Open events are collected in the manager's own scope. Each
 * one is tracked in analytics, may post a notification, and may resync keys for the phone number.
 * The companion extension functions turn stored key records into the controller library's models.
 */
package app.config

import analytics.SolmeTiaAnalytics
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.access.services.SolmeTiaRepository
import app.crypto.ConnectionState
import app.crypto.Coordinate2
import app.crypto.CryptoKeyLib
import app.crypto.LockLib
import app.crypto.LockSettings
import app.crypto.MetadataLib
import app.crypto.PeriodLib
import app.crypto.RestrictionModel2
import app.crypto.SignatureKey2
import app.crypto.TransportLib
import app.crypto.Usage2
import app.keyless.SolmeTiaStorage
import app.keyless2.SolmeTiaController
import app.notification.NotificationContentBuilder
import app.notification2.NotificationIdGenerator
import app.notifications.NotificationsRepository
import config.BleKeysLocalStorageFlag
import com.beldevia.data.model.domain.keyless_access.Coordinate
import com.beldevia.data.model.domain.keyless_access.CryptoKey
import com.beldevia.data.model.domain.keyless_access.Lock
import com.beldevia.data.model.domain.keyless_access.Metadata
import com.beldevia.data.model.domain.keyless_access.Period
import com.beldevia.data.model.domain.keyless_access.Restriction
import com.beldevia.data.model.domain.keyless_access.Settings
import com.beldevia.data.model.domain.keyless_access.SignatureKey
import com.beldevia.data.model.domain.keyless_access.Transport
import com.beldevia.data.model.domain.keyless_access.Usage
import data.user.UserRepository
import docs.api.DocsApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.plus
import logging.Logger
import permissions.PermissionUtils

class SolmeTiaManager(
    private val context: Context,
    private val permissionsController: DocsApi,
    private val solmeTiaRepository: SolmeTiaRepository,
    private val solmeTiaController: SolmeTiaController,
    private val solmeTiaStorage: SolmeTiaStorage,
    private val userRepository: UserRepository,
    private val idGenerator: NotificationIdGenerator,
    private val solmeTiaAnalytics: SolmeTiaAnalytics,
    private val notificationRepository: NotificationsRepository,
    private val notificationConfigurator: NotificationContentBuilder,
    private val bleLocalFeatureToggle: BleKeysLocalStorageFlag,
) {

    /**
     * Set to true once initController has run. reset() leaves it unchanged, and nothing here sets
     * it back to false.
     */
    private var controllerStarted = false
    /**
     * The SupervisorJob keeps one failed collector launched here from cancelling the other jobs in
     * this scope.
     */
    private val scope = MainScope() + SupervisorJob()

    /**
     * Disabling the stored flag makes isSolmeTiaEnabled return false on later starts. The
     * empty list clears the keys the controller holds.
     */
    fun reset() {
        solmeTiaStorage.setSolmeTiaEnabled(false)
        solmeTiaController.addCryptoKeys(emptyList())
    }

    /**
     * startIfPermitted does not read controllerStarted. Each call that passes every gate starts
     * the controller again and launches one more open-event collector.
     */
    suspend fun startIfPermitted() {
        if (isSolmeTiaEnabled()) {
            // If getUser throws, or the phone number is null, the exception leaves
            // startIfPermitted, because this call has no try/catch around it.
            syncPhoneNumber()
        }

        // isSolmeTiaEnabled runs a second time here, so the user is fetched again after the phone
        // sync.
        if (!isSolmeTiaEnabled()) return

        if (!isEnabled()) return

        if (!hasBluetoothPermissions()) {
            Logger.log("Not all permissions granted!")
            return
        }
        Logger.log("All permissions granted. Starting controller")

        // initController runs before the flag is set and before state is observed. The nested
        // syncCryptoKeys call then skips the start step, because by that point the flag is true.
        solmeTiaController.initController()
        controllerStarted = true
        // A null flow means no events are observed, and startup still goes on to the key sync.
        // Null emissions are dropped, and only the OPEN state leads to any action.
        observeAccessState(scope)?.filterNotNull()?.onEach { accessData ->
            if (accessData.statusType != ConnectionState.OPEN) return@onEach

            solmeTiaAnalytics.trackControllerOpened(
                id = accessData.id,
                name = accessData.name,
            )

            // fetchBleEnabled may return null, which counts as off, so only an explicit true posts
            // the notification.
            val shouldShow = notificationRepository.fetchBleEnabled()
            if (shouldShow == true) {
                postBleNotification(context, accessData.name)
            }

            // Keys are resynced after an open only when the local key storage toggle is on.
            if (bleLocalFeatureToggle.isEnabled()) {
                syncPhoneNumber()
            }
        }?.launchIn(scope)
        // This call comes last and runs with controllerStarted already true, so it only sets the
        // stored flag and loads the keys.
        syncCryptoKeys()
    }

    private fun postBleNotification(context: Context, lockName: String) {
        // PRIORITY_MAX applies on devices without channels; on newer devices the channel
        // importance below decides.
        val builder = NotificationCompat.Builder(context, BLE_NOTIFICATION_CHANNEL_ID)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(context.getString(R.string.ble_notification_title))
            .setContentText(context.getString(R.string.ble_notification_description, lockName))

        // The same id is passed to the configurator and to notify(). Each post takes a new id from
        // idGenerator.
        val notificationId = idGenerator.nextId()
        val configuredBuilder = notificationConfigurator.applyToBuilder(
            builder = builder,
            id = notificationId,
            data = mapOf("notification_type" to "push_ble"),
            type = NotificationContentBuilder.NotificationType.DEFAULT,
        )

        // The channel is created on the first post only. An existing channel keeps its name and
        // description.
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val isNotificationChannelAlreadyCreated = notificationManager.getNotificationChannel(
            BLE_NOTIFICATION_CHANNEL_ID,
        ) != null
        if (!isNotificationChannelAlreadyCreated) {
            val channel = NotificationChannel(
                BLE_NOTIFICATION_CHANNEL_ID,
                context.getString(R.string.ble_notification_title),
                NotificationManager.IMPORTANCE_HIGH,
            ).apply {
                description = context.getString(R.string.ble_notification_description_long)
                importance = this.importance
            }
            notificationManager.createNotificationChannel(channel)
        }
        // The channel must exist before notify(), because Android 8.0 and later does not show a
        // notification posted to a channel that does not exist.
        NotificationManagerCompat.from(context).notify(notificationId, configuredBuilder.build())
    }

    // A failed user lookup is logged and treated as keyless access being off.
    private suspend fun isSolmeTiaEnabled(): Boolean {
        val isSolmeTia = try {
            userRepository.getUser().isSolmeTia
        } catch (e: Exception) {
            Logger.logError(e)
            false
        }
        // All three terms must be true. The last term tests a fixed literal, which does not
        // contain "tablet", so the stored flag and the user field decide the result.
        return solmeTiaStorage.isSolmeTiaEnabled() && isSolmeTia &&
            "productionGoogle".contains("tablet", ignoreCase = true).not()
    }

    private suspend fun syncPhoneNumber() {
        val user = userRepository.getUser()
        // requireNotNull throws IllegalArgumentException with the message "phone not found" when
        // the user has no phone.
        val phone = requireNotNull(user.phone) { "phone not found" }
        // The phone number is used as the user id. A full update happens only when the local key
        // storage toggle is on.
        solmeTiaRepository.updateKeys(
            userId = phone,
            isFullUpdate = bleLocalFeatureToggle.isEnabled(),
            force = false,
        )
    }

    suspend fun syncCryptoKeys(checkPermissions: Boolean = false) {
        // startIfPermitted ends by calling back into this method once the flag is set. If it
        // returns early, the flag stays false and the keys below are still loaded.
        // This flag is set before the start attempt, so that attempt does not stop at the
        // stored keyless check.
        solmeTiaStorage.setSolmeTiaEnabled(true)
        if (!controllerStarted) {
            startIfPermitted()
        }
        if (checkPermissions) {
            // Runs the permission queries; the result does not gate the sync.
            hasBluetoothPermissions()
        }
        // The whole stored list is passed on every call, and each record is converted with
        // mapToDomain.
        solmeTiaController.addCryptoKeys(
            solmeTiaRepository.getCryptoKeysFromDatabase().map { it.mapToDomain() },
        )
    }

    /**
     * The flow is tied to the caller's scope, not to this manager's scope.
     */
    fun observeStateLocks(scope: CoroutineScope) = solmeTiaController.stateLocks(scope)

    fun isEnabled(): Boolean = solmeTiaStorage.isSolmeTiaForUser()

    fun observeAccessState(scope: CoroutineScope) = solmeTiaController.lockStateChanges(scope)

    // Each failed key update with expired keys stored; the main screen answers with an error dialog.
    fun observeCryptoKeys(): Flow<Boolean> = solmeTiaRepository.getSyncEvents().map { true }

    private suspend fun hasBluetoothPermissions(): Boolean {
        // Base permissions are requested first. The BLUETOOTH_PRIVILEGED result is removed before
        // the check, because Android grants it only to system apps.
        val basePermissionsGranted = PermissionUtils.areBaseGranted(
            permissionsResult = permissionsController.requestPermissions(
                SolmeTiaController.basePermissions,
            ).filterNot {
                it.status.permission == "android.permission.BLUETOOTH_PRIVILEGED"
            },
        )
        // Scan permissions are requested even when base permissions were refused, because both
        // requests run before the results are combined.
        val scanPermissionsGranted = PermissionUtils.areScanGranted(
            permissionsResult = permissionsController.requestPermissions(
                SolmeTiaController.scanPermissions,
            ),
        )

        return basePermissionsGranted && scanPermissionsGranted
    }

    companion object {
        /**
         * This id is used both to look up or create the channel and to build each notification.
         */
        private const val BLE_NOTIFICATION_CHANNEL_ID = "example_ble_channel"

        fun Coordinate.toCoordinateModel(): Coordinate2 = Coordinate2(x, y)

        /**
         * All arguments are positional, so their order must match the parameter order of the
         * CryptoKeyLib constructor. The nested fields go through the converters below.
         */
        fun CryptoKey.mapToDomain(): CryptoKeyLib = CryptoKeyLib(
            accessToken,
            compositeKeyId,
            created,
            id,
            lock.toLockModel(),
            modified,
            period.toPeriodModel(),
            settings.toSettingsModel(),
            signatureKey.toSignatureKeyModel(),
            title,
            usage.toUsageModel(),
        )

        /**
         * Each transport is converted one by one, and an empty list stays empty.
         */
        fun Lock.toLockModel(): LockLib = LockLib(
            id,
            metadata.toMetadataModel(),
            serialNumber,
            transports.map { it.toTransportModel() },
        )

        fun Metadata.toMetadataModel(): MetadataLib = MetadataLib(
            hwExtension,
            hwType,
            hwVersion,
            type,
            version,
        )

        fun Period.toPeriodModel(): PeriodLib = PeriodLib(from, till)

        fun Restriction.toRestrictionModel(): RestrictionModel2 = RestrictionModel2(key, type, value)

        fun Settings.toSettingsModel(): LockSettings = LockSettings(
            activeDistance,
            autoClose,
            autoOpen,
            keepDoorOpened,
            keepOpenedWhileStayingNear,
            notifyWhenClosed,
            notifyWhenOpened,
            openWhileTooCloseToLock,
            requirePincode,
            tooCloseToLockDistance,
            useMethod1,
            useMethod2,
        )

        fun SignatureKey.toSignatureKeyModel(): SignatureKey2 = SignatureKey2(algorithm, salt, token)

        /**
         * Coordinate is the only nullable field converted here; when it is null, null is passed
         * through instead of a Coordinate2.
         */
        fun Transport.toTransportModel(): TransportLib = TransportLib(
            charDataUuid,
            charRssiUuid,
            coordinate?.toCoordinateModel(),
            deviceName,
            geoRestriction,
            host,
            insecureUuid,
            macAddress,
            password,
            phoneNumber,
            radius,
            secureUuid,
            serviceUuid,
            ssid,
            type,
            url,
        )

        /**
         * Each restriction is converted in order, and the resulting list is wrapped in Usage2.
         */
        fun Usage.toUsageModel(): Usage2 = Usage2(restrictions.map { it.toRestrictionModel() })
    }
}
