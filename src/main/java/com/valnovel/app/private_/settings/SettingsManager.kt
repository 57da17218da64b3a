/*
 * Holds the Bluetooth connection settings, which are kept in secure preferences, and pushes them
 * into the CommunicationsKit. Stored values are read when the object is built. start() sends the
 * allowed transports and the Bluetooth limit. The setters persist each change and resend it to the
 * kit.
 */
package com.valnovel.app.private_.settings

import rx.subjects.PublishSubject

import com.valnovel.app.private_.core.PreferencesManager
import com.valnovel.communication.locks.CommunicationsKit
import com.valnovel.transport.sources.transports.models.DeviceTransportType

class SettingsManager(private val communicationsKit: CommunicationsKit) {

    private val bluetoothAllowed: PublishSubject<Boolean>

    fun start() {
        updateAllowedTransportConnection()
        communicationsKit.setMaxBluetoothConnections(maxBtConnections)
    }

    fun stop() {

    }

    /**
     * Sends Central as the only transport when Bluetooth is allowed, otherwise an empty list.
     */
    private fun updateAllowedTransportConnection() {
        val result = arrayListOf<DeviceTransportType>()
        if (isBluetoothConnectionAllowed) {
            result.add(DeviceTransportType.Central)
        }
        communicationsKit.setAllowedTransportConnections(result)
    }

    //region settings

    var isBluetoothConnectionAllowed: Boolean = PreferencesManager.Secure.AllowConnectByBluetooth.getBoolean()
        set(value) {
            // The field is stored, persisted and published before the transports are recomputed
            // from its new value.
            field = value
            PreferencesManager.Secure.AllowConnectByBluetooth.put(value)
            bluetoothAllowed.onNext(value)

            updateAllowedTransportConnection()
        }

    val isAutoOpenAllowed: Boolean
        get() {
            return PreferencesManager.Secure.AllowAutoOpen.getBoolean()
        }

    var maxBtConnections: Int = PreferencesManager.Secure.MaxBtConnections.getInt()
        set(value) {
            // An unchanged value is still persisted, but the kit hears only of changes: with 3
            // stored, setting 3 writes 3 and returns.
            PreferencesManager.Secure.MaxBtConnections.put(value)
            if (field == value) return
            field = value

            communicationsKit.setMaxBluetoothConnections(value)
        }

    //endregion

    // Runs after the stored settings above have been read
    init {
        // The declaration has no initializer, so the subject is assigned here; subscribers get
        // only values sent after they subscribe.
        bluetoothAllowed = PublishSubject.create()
        communicationsKit.setMaxAllowedConnections(maxBtConnections)
    }
}
