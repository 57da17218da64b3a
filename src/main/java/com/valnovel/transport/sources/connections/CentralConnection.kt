/*
 * Talks to one BLE device as the central side through the shared CentralBleManager, sends framed
 * bytes and turns incoming notifications into RawMessage batches. connectCore registers a listener
 * built once per connection and then connects. When setup completes, notifications are enabled on
 * the fixed service and characteristic, and only that step moves the status to Connected. Each
 * changed characteristic value passes through a MessageStreamReader, and only non-empty results
 * are emitted on a BehaviorSubject, which replays the last batch to new subscribers. A disconnect
 * callback sets the status to Disconnected and unregisters the listener.
 */
package com.valnovel.transport.sources.connections

import rx.subjects.BehaviorSubject
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.util.Log
import com.valnovel.ble.central.CentralBleManager
import com.valnovel.ble.central.callback.ConnectionEventListener
import com.valnovel.support.Bytes
import com.valnovel.transport.sources.messages.RawMessage
import com.valnovel.transport.sources.transports.models.DeviceTransportType
import com.valnovel.transport.system.base.HeaderLengthStreamer
import com.valnovel.transport.system.bluetoothLE.MessageStreamReader
import org.slf4j.LoggerFactory
import rx.Observable
import java.util.UUID

class CentralConnection constructor(private val bluetoothDevice: BluetoothDevice,
                                    private val context: Context,
                                    nameBluetoothDevice: String
                                    ) : DeviceConnection(DeviceTransportType.Central) {

    override val name: String = nameBluetoothDevice

    override val macAddress: String
        get() = bluetoothDevice.address

    private val inputMessageSubject: BehaviorSubject<List<RawMessage>> = BehaviorSubject.create()
    private val messageStreamReader = MessageStreamReader()

    override val inputData: Observable<List<RawMessage>>
            get() = inputMessageSubject

    /**
     * Built lazily and kept, so the instance registered in connectCore is the same one later
     * unregistered by forceDisconnect or the onDisconnect callback.
     */
    private val connectionEventListener: ConnectionEventListener by lazy {
        ConnectionEventListener().apply {
            setOnDisconnect {
                logger.info("onDisconnect callback, current status ${status.name}")
                setStatus(Status.Disconnected)
                // Here this is the listener itself, because of apply, so the callback removes its
                // own registration.
                CentralBleManager.unregisterListener(this)
            }
            setOnCharacteristicChanged { _, characteristic ->
                logger.info("[$name] - onCharacteristicChanged")
                Log.d("BluetoothLeConnection", "onCharacteristicChanged")
                val dataBytes: ByteArray = characteristic.value
                onDataRead(dataBytes)
            }
            // Connected is reached only once notifications are on, so a device whose setup
            // completes but whose notification enabling fails stays Connecting.
            setOnNotificationsEnabled { _, _ ->
                setStatus(Status.Connected)
            }
            setOnConnectionSetupComplete {
                CentralBleManager.enableNotifications(context, bluetoothDevice, SERVICE_UUID, CHARACTERISTIC_UUID)
            }
        }
    }

    companion object {
        private val SERVICE_UUID = UUID.fromString("0bd51666-e7cb-469b-8e4d-2742f1ba77cc")
        private val CHARACTERISTIC_UUID = UUID.fromString("e7add780-b042-4876-aae1-112855353cc1")

        private val logger = LoggerFactory.getLogger(CentralConnection::class.java)
    }

    /**
     * connect() has already set Connecting, and setStatus ignores the repeat. The listener is
     * registered before connecting so the callbacks from this attempt reach it.
     */
    override fun connectCore() {
        setStatus(Status.Connecting)
        CentralBleManager.registerListener(connectionEventListener)
        CentralBleManager.connect(bluetoothDevice, context)
    }

    /**
     * The reason is not passed on; every disconnect goes through forceDisconnect.
     */
    override fun disconnectCore(reason: String) {
        forceDisconnect()
    }

    fun forceDisconnect() {
        CentralBleManager.disconnect(bluetoothDevice)
        CentralBleManager.unregisterListener(connectionEventListener)
    }

    override fun sendCore(data: ByteArray) {
        // The length header is added to the whole payload before splitting, so it travels in the
        // first chunk and the receiving reader must join pieces across writes.
        val bytes = HeaderLengthStreamer.createBinaryMessage(data)
        // BLE writes are sent in chunks of 20 bytes
        for (chunk in Bytes.split(bytes, 20)) {
            CentralBleManager.writeCharacteristic(
                    bluetoothDevice,
                    SERVICE_UUID,
                    CHARACTERISTIC_UUID,
                    chunk
            )
        }
    }

    /**
     * Internal so the listener can feed it bytes; a read that completes no message emits nothing.
     */
    internal fun onDataRead(value: ByteArray) {
        val messages = messageStreamReader.read(value)
        if (messages.isNotEmpty()) {
            inputMessageSubject.onNext(messages)
        }
    }
}
