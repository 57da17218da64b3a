/*
 * Exposes a LockDevice to the public API, reading each property from the device or its crypto key
 * on every access. equals compares both devices and their settings, while hashCode uses only the
 * device.
 */
package com.valnovel.app.public_api.model.lock

import kotlinx.coroutines.flow.StateFlow

import com.valnovel.app.private_.LockDevice
import com.valnovel.app.private_.model.CryptoKeyModel
import com.valnovel.communication.locks.sources.models.LockDeviceBleState
import com.valnovel.communication.locks.sources.models.LockDeviceState

import java.util.Objects
import java.util.UUID

class Lock constructor(var _lockDevice: LockDevice) {

    val compositeKeyId: UUID
        get() = _lockDevice.key.compositeKeyId

    val id: UUID
        get() = _lockDevice.id

    val key: CryptoKeyModel
        get() = _lockDevice.key

    val lockName: String
        get() = _lockDevice.lockId

    val onlineStateChanged: StateFlow<LockDeviceState>
        get() = _lockDevice.onlineStateChanged

    val settings: LockSettings
        get() = LockSettings(_lockDevice.settings!!)

    val state: LockDeviceState?
        get() = _lockDevice.state

    val stateChanged: StateFlow<LockDeviceBleState>
        get() = _lockDevice.stateChanged

    val switchBotStatus: StateFlow<*>
        get() = _lockDevice.switchBotState

    val title: String
        get() {
            val settings = _lockDevice.key.settings
            val name = settings?.title

            return name ?: _lockDevice.key.title
        }

    val usage: LockUsage
        get() = LockUsage(_lockDevice.key.usage)

    val isSessionOpened: Boolean
        get() = _lockDevice.isSessionOpened

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val lock = other as Lock
        // Both settings must be non-null here. Equal locks share a device, so their hash codes
        // still match.
        return _lockDevice == lock._lockDevice &&
                _lockDevice.settings!! == lock._lockDevice.settings!!
    }

    override fun hashCode(): Int {
        return Objects.hash(_lockDevice)
    }
}
