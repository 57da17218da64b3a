// Stand-in for a class of the BLE door-lock vendor SDK (com.valnovel) that the SDK files in src/main/java call and
// no file holds. See stubs/libs/com/valnovel/README.md.
package com.valnovel.ble.central

import android.bluetooth.BluetoothDevice
import android.content.Context
import com.valnovel.ble.central.callback.ConnectionEventListener
import java.util.UUID

/**
 * The Bluetooth LE central (GATT client). This stand-in opens no GATT connection: a connect is answered with a
 * disconnect, so no lock is ever reached; writes and notifications go nowhere.
 */
object CentralBleManager {
    private val listeners = java.util.concurrent.CopyOnWriteArrayList<ConnectionEventListener>()

    fun registerListener(listener: ConnectionEventListener) { listeners.add(listener) }

    fun unregisterListener(listener: ConnectionEventListener) { listeners.remove(listener) }

    fun connect(device: BluetoothDevice, context: Context) {
        listeners.forEach { it.onDisconnectCallback?.invoke(device) }
    }

    fun disconnect(device: BluetoothDevice) = Unit

    fun enableNotifications(context: Context, device: BluetoothDevice, service: UUID, characteristic: UUID) = Unit

    fun writeCharacteristic(device: BluetoothDevice, service: UUID, characteristic: UUID, payload: ByteArray) = Unit
}
