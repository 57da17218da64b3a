/*
 * Keeps an in-memory registry of lock devices built from crypto keys and bridges it to the
 * communication layer. Construction subscribes to device-state, session-opened and key-settings
 * streams. State changes are written into the matching LockDevice and republished through Rx
 * subjects. Settings changes are stored on the device, published as a fresh Lock list and pushed
 * as an auto-open command. updateKeys reconciles the registry with a key list. The concurrent map
 * is shared between Rx io threads, Default-dispatcher coroutines and outside callers.
 */
package com.valnovel.app.private_

import rx.schedulers.Schedulers
import com.valnovel.app.private_.locks.KeySettingsManager
import com.valnovel.app.private_.model.CryptoKeyModel
import com.valnovel.app.private_.settings.SettingsManager
import com.valnovel.app.public_api.model.lock.Lock
import com.valnovel.communication.locks.CommunicationsKit
import com.valnovel.communication.locks.sources.commands.AutoOpenLockCommand
import com.valnovel.communication.locks.sources.models.LockDeviceBleState
import com.valnovel.communication.locks.sources.models.LockDeviceState
import com.valnovel.transport.sources.transports.models.DeviceTransportType
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import rx.Observable
import rx.subjects.PublishSubject
import java.util.ArrayList
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class LockDeviceManager(
    val communicationFace: CommunicationsKit,
    val keySettingsManager: KeySettingsManager,
    val settingsManager: SettingsManager
) {
    companion object {
        private val logger: Logger = LoggerFactory.getLogger(LockDeviceManager::class.java)
        private const val SWITCH_BOT: String = "switchbot"
        private const val CONNECTION_THRESHOLD = 20
        private const val OPEN_ON_TAP = true
    }

    /**
     * Keyed by the key id; updateKeys stores each device under key.id, and its later loop matches
     * lock.id against key.id.
     */
    private val lockMap = ConcurrentHashMap<UUID, LockDevice>()
    private val deviceStateChangedSubject = PublishSubject.create<LockDevice?>()
    private val devicesStateChangedSubject = PublishSubject.create<List<LockDevice>>()
    private val deviceSessionStateChangedSubject = PublishSubject.create<LockDevice>()
    /**
     * Holds the latest Lock snapshot; as a StateFlow it keeps only the most recent list, so
     * collectors see the current state rather than every emission.
     */
    private var lockDevicesUpdated: MutableStateFlow<List<Lock>> = MutableStateFlow(emptyList())

    init {
        subscribeOnDeviceState()
        subscribeOnSessionOpened()
        // The settings collector suspends for as long as it collects, so it runs in its own
        // coroutine to keep the constructor from blocking.
        CoroutineScope(Dispatchers.Default + SupervisorJob()).launch {
            subscribeOnSettingsChanged()
        }
        subscribeOnBluetoothStateChange()
        subscribeOnGpsStateChange()
    }

    /**
     * Scans every device and compares the given string with each device's lockId. It returns the
     * first match's UUID, or null when no device matches.
     */
    fun getKeyByLock(keyId: String): UUID? {
        return lockMap.values.find { it.lockId == keyId }?.id
    }

    /**
     * Read-only views of the subjects; a PublishSubject delivers only events emitted after
     * subscribing.
     */
    val deviceStateChanged: Observable<LockDevice?> get() = deviceStateChangedSubject
    val devicesStateChanged: Observable<List<LockDevice>> get() = devicesStateChangedSubject
    val deviceSessionStateChanged: Observable<LockDevice> get() = deviceSessionStateChangedSubject

    private fun subscribeOnDeviceState() {
        communicationFace
            .getDeviceStateChanged()
            .subscribeOn(Schedulers.io())
            .onBackpressureBuffer()
            .observeOn(Schedulers.io())
            .filter { lockState -> lockState != null && lockMap.containsKey(lockState.id) }
            .subscribe { lockState ->
                lockMap[lockState.id]?.let { lockDevice ->
                    lockDevice.setState(
                        LockDeviceBleState(lockState.state, lockState.lockBleTypeConnection))
                }
                // The map is looked up again here, so a removal by updateKeys after the filter
                // would emit null, which the nullable subject type allows.
                deviceStateChangedSubject.onNext(lockMap[lockState.id])
                // Every single-device change also republishes a snapshot of all devices.
                devicesStateChangedSubject.onNext(lockMap.values.toList())
            }
    }

    private fun subscribeOnSessionOpened() {
        communicationFace
            .getDeviceSessionOpened()
            .subscribe { lockState ->
                lockMap[lockState.id]?.let { lockDevices ->
                    if (lockDevices.settings!!.autoOpen
                        && settingsManager.isAutoOpenAllowed
                        && isPaid(lockState.id)) {
                        // Sent only when the device's own autoOpen is on, auto-open is allowed
                        // globally and isPaid holds.
                        val command = AutoOpenLockCommand(lockDevices.id,
                            lockDevices.settings!!.keepDoorOpened.value,
                            lockDevices.settings!!.activeDistance,
                            lockDevices.settings!!.autoOpen,
                            OPEN_ON_TAP,
                            lockDevices.settings!!.keepOpenedWhileStayingNear)
                        communicationFace.execute(command)
                    }
                    // Emitted for every known device whether or not a command was sent; ids not in
                    // the map produce nothing.
                    deviceSessionStateChangedSubject.onNext(lockDevices)
                }
            }
    }

    private suspend fun subscribeOnSettingsChanged() {
        keySettingsManager.keySettingsChanged.collect { pair ->
            val keyId = getKeyByLock(pair.first) ?: return@collect
            val settings = pair.second
            // Settings are stored only if the device is still present, since it may have been
            // removed after getKeyByLock found it.
            if (lockMap[keyId] != null) {
                lockMap[keyId]?.settings = settings
                val list = lockMap.values.toList().map { Lock(it) }
                lockDevicesUpdated.emit(list)
            }
            // Unlike the session path, this does not check settings.autoOpen, so a change that
            // turns auto-open off is still pushed with autoOpen false.
            if (settingsManager.isAutoOpenAllowed && isPaid(keyId)) {
                val command = AutoOpenLockCommand(
                    keyId,
                    settings.keepDoorOpened.value,
                    settings.activeDistance,
                    settings.autoOpen,
                    OPEN_ON_TAP,
                    settings.keepOpenedWhileStayingNear)
                communicationFace.execute(command)
            }
        }
    }

    fun subscribeOnBluetoothStateChange() = communicationFace.getBluetoothAvailabilityChanged()
    fun subscribeOnGpsStateChange() = communicationFace.getGpsAvailabilityChanged()

    fun start() {
    }

    fun stop() {
        communicationFace.stopAsync()
    }

    /**
     * Reconciles the map in three passes: update, add, then reset or remove. With map {A, B} and
     * keys [B, C], B is updated and C is added. Then A is removed, and B and C are reset to
     * Unavailable over Central. hasUpdates stays false only when both keys and map are empty.
     */
    fun updateKeys(keys: List<CryptoKeyModel>) {
        for (key in keys) {
            lockMap[key.id]?.update(key)
        }
        var hasUpdates = false
        for (key in keys) {
            if (!lockMap.containsKey(key.id)) {
                hasUpdates = true
                val lockDevice = LockDevice(key)
                lockMap[key.id] = lockDevice
            }
        }
        // Known devices are reset to unavailable, devices without a key are removed
        val itemsToRemove = arrayListOf<UUID>()
        for (lock in getAll()) {
            var exists = false
            for (key in keys) {
                if (lock.id == key.id) {
                    hasUpdates = true
                    exists = true
                    lock.setState(
                        LockDeviceBleState(
                            LockDeviceState.Unavailable,
                            DeviceTransportType.Central
                        ))
                }
            }
            if (!exists) {
                hasUpdates = true
                itemsToRemove.add(lock.id)
            }
        }
        // Removing while iterating is allowed here because ConcurrentHashMap iterators are weakly
        // consistent and do not throw ConcurrentModificationException.
        for (id in lockMap.entries) {
            if (itemsToRemove.contains(id.key)) {
                lockMap.remove(id.key)
            }
        }

        // The snapshot is taken when the coroutine runs, so it reflects the map at that moment,
        // not at the end of this call.
        CoroutineScope(Dispatchers.Default + SupervisorJob()).launch {
            val dd = getAll().map { device ->
                Lock(device)
            }

            lockDevicesUpdated.emit(dd)
            if (hasUpdates) {
                communicationFace.updateDevices(getAll())
            }
        }
    }

    /**
     * Empties the registry without emitting on any stream or notifying the communication layer.
     */
    fun clear() {
        lockMap.clear()
    }

    /**
     * Zero values and false flags are sent for the given key; no settings or map entry are
     * changed.
     */
    fun clearAutoOpen(keyId: UUID) {
        communicationFace.execute(
            AutoOpenLockCommand(
                keyId,
                0, 0, false, false, false
            )
        )
    }

    fun get(keyId: UUID): LockDevice? {
        return lockMap[keyId]
    }

    /**
     * Returns a copy, so callers can iterate while the map keeps changing.
     */
    fun getAll(): List<LockDevice> {
        return ArrayList(lockMap.values)
    }

    // Every key is treated as paid
    internal fun isPaid(keyId: UUID): Boolean {
        return true
    }
}
