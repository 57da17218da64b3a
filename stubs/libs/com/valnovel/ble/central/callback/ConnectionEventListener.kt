// Stand-in for a class of the BLE door-lock vendor SDK (com.valnovel) that the SDK files in src/main/java call and
// no file holds. See stubs/libs/com/valnovel/README.md.
package com.valnovel.ble.central.callback

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor

/** The callbacks a connection registers with [com.valnovel.ble.central.CentralBleManager]. */
class ConnectionEventListener {
    var onDisconnectCallback: ((BluetoothDevice) -> Unit)? = null
    var onCharacteristicChangedCallback: ((BluetoothDevice, BluetoothGattCharacteristic) -> Unit)? = null
    var onNotificationsEnabledCallback: ((BluetoothDevice, BluetoothGattDescriptor?) -> Unit)? = null
    var onConnectionSetupCompleteCallback: ((BluetoothDevice) -> Unit)? = null

    fun setOnDisconnect(block: (BluetoothDevice) -> Unit) { onDisconnectCallback = block }
    fun setOnCharacteristicChanged(block: (BluetoothDevice, BluetoothGattCharacteristic) -> Unit) { onCharacteristicChangedCallback = block }
    fun setOnNotificationsEnabled(block: (BluetoothDevice, BluetoothGattDescriptor?) -> Unit) { onNotificationsEnabledCallback = block }
    fun setOnConnectionSetupComplete(block: (BluetoothDevice) -> Unit) { onConnectionSetupCompleteCallback = block }
}
