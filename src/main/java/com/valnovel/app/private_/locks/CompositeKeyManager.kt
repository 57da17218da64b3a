/*
 * Tracks composite keys by id and refreshes their state when lock devices change. start subscribes
 * to the lock device manager's deviceStateChanged stream and passes each device through
 * deviceChanged to updateCompositeStateForLockDevice. stop ends that subscription. clear pushes an
 * empty list to compositeKeysChanged from a short-lived coroutine.
 */
package com.valnovel.app.private_.locks

import com.valnovel.app.private_.LockDevice
import com.valnovel.app.private_.LockDeviceManager
import com.valnovel.app.private_.model.keys.CompositeKeyModel
import com.valnovel.communication.locks.CommunicationsKit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class CompositeKeyManager(
    private val lockDeviceManager: LockDeviceManager,
    private val _communicationFace: CommunicationsKit,
) {
    private var profileUpdatedSubscription: rx.Subscription? = null

    private val compositeKeysChanged = MutableStateFlow<List<CompositeKeyModel>>(emptyList())
    /**
     * Read by get, which returns null for an unknown id.
     */
    private val keyMap = ConcurrentHashMap<UUID,CompositeKeyModel>()
    private fun deviceChanged(lockDevice: LockDevice) {
        updateCompositeStateForLockDevice(lockDevice)
    }

    private fun updateCompositeStateForLockDevice(lockDevice: LockDevice) {
        keyMap.values.forEach {
            // Only keys whose crypto key ids include the changed device are touched. Each one
            // takes the state of the nearest of its devices, and keeps its old state when no
            // nearest device is found.
            if (it.cryptoKeysIds.contains(lockDevice.id)) {
                (_communicationFace.getNearestOf(it.cryptoKeysIds))?.let { nearest ->
                    it.state = _communicationFace.getDeviceState(nearest.id)
                }
            }
        }
    }

    fun clear() {
        // One-shot scope, cancelled once the value is emitted
        CoroutineScope(Dispatchers.Default + SupervisorJob())
            .launch {
                compositeKeysChanged.emit(emptyList())
                this.cancel()
            }
    }

    fun get(smartKeyId: UUID) = keyMap[smartKeyId]

    fun start() {
        // Dropping any earlier subscription first keeps repeated start calls from handling each
        // change twice.
        profileUpdatedSubscription?.unsubscribe()
        profileUpdatedSubscription = lockDeviceManager.deviceStateChanged.subscribe { lockDevice ->
            deviceChanged(lockDevice!!)
        }
    }

    fun stop() {
        profileUpdatedSubscription?.unsubscribe()
        profileUpdatedSubscription = null
    }
}
