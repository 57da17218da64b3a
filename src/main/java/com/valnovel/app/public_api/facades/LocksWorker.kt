/*
 * Posts lock open and close commands as events on the default EventBus. Lock lookups and the
 * Bluetooth and GPS state streams are read from the lock-device and composite-key managers.
 */
package com.valnovel.app.public_api.facades

import rx.Observable

import com.valnovel.app.private_.Events
import com.valnovel.app.private_.LockDeviceManager
import com.valnovel.app.private_.locks.CompositeKeyManager
import com.valnovel.app.public_api.model.lock.Lock

import org.greenrobot.eventbus.EventBus

import java.util.UUID

class LocksWorker(
    val _lockDeviceManager: LockDeviceManager,
    val _compositeKeyManager: CompositeKeyManager
) {

    fun closeLockBl(id: UUID?) {
        EventBus.getDefault().post(Events.Lock.CloseEvent(id))
    }

    fun getLock(smartKeyId: UUID?): Lock? {
        // A null id throws through the non-null assertion; an unknown id gives null.
        val lockDevice = _lockDeviceManager.get(smartKeyId!!) ?: return null
        return Lock(lockDevice)
    }

    fun lockBelongsTo(smartKeyId: UUID?, lockId: UUID?): Boolean {
        val compositeKey = _compositeKeyManager.get(smartKeyId!!)
        // Returns false when the key or its id list is missing, and true only when the list holds
        // lockId.
        return compositeKey?.cryptoKeysIds?.contains(lockId) == true
    }

    fun openLockBl(id: UUID?) {
        EventBus.getDefault().post(Events.Lock.OpenEvent(id))
    }

    fun subscribeOnBluetoothStateChange(): Observable<*> {
        return _lockDeviceManager.subscribeOnBluetoothStateChange()
    }

    fun subscribeOnGpsStateChange(): Observable<*> {
        return _lockDeviceManager.subscribeOnGpsStateChange()
    }

}
