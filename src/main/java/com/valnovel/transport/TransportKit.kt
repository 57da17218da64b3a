/*
 * Bundles Bluetooth transport, peripheral advertising and GPS watching behind one object, so
 * callers never build the parts themselves. The constructor creates one
 * BluetoothAvailabilityChecker and one PeripheralManager and passes the same instances to
 * BluetoothTransport, ConnectionExposer and TransportManager, so every part works on shared state.
 * The read-only properties hand back streams owned by those components, and the methods forward
 * commands to the component that handles them. Only update combines several steps, and its order
 * matters.
 */
package com.valnovel.transport

import rx.subjects.BehaviorSubject
import android.content.Context
import com.valnovel.transport.sources.transports.BluetoothTransport
import com.valnovel.transport.sources.transports.PeripheralManager
import com.valnovel.transport.sources.transports.models.BluetoothTransportModel
import com.valnovel.transport.sources.transports.models.DeviceTransportType
import com.valnovel.transport.system.bluetooth.BluetoothAvailabilityChecker
import com.valnovel.transport.system.bluetooth.BluetoothLeScanner
import com.valnovel.transport.system.gps.GpsStateWatcher
import com.valnovel.transport.system.managers.ConnectionExposer
import com.valnovel.transport.system.managers.TransportManager
import rx.Observable
import com.valnovel.transport.sources.connections.DeviceConnection
import com.valnovel.transport.sources.transports.models.TransportState

class TransportKit(context: Context) {
    /**
     * The checker gets the context exactly as passed, while the other components get its
     * application context; the transport and the manager share this one checker.
     */
    private val bluetoothAvailabilityChecker = BluetoothAvailabilityChecker(context)
    private val peripheralManager = PeripheralManager(context.applicationContext)
    val gpsStateWatcher: GpsStateWatcher = GpsStateWatcher(context.applicationContext)
    val bluetoothTransport: BluetoothTransport = BluetoothTransport(context.applicationContext, bluetoothAvailabilityChecker)
    /**
     * This line needs bluetoothTransport and peripheralManager to be built already, so it must
     * stay below their declarations, as must transportManager.
     */
    private val connectionExposer: ConnectionExposer = ConnectionExposer(bluetoothTransport, peripheralManager)
    private val transportManager: TransportManager = TransportManager(bluetoothTransport, peripheralManager, bluetoothAvailabilityChecker)

    val bluetoothLeScanner: BluetoothLeScanner
           get() {
               return bluetoothTransport.leScanner
           }

    /**
     * Each getter forwards to the component that owns the stream; nothing is stored or transformed
     * here except in connectionDiscovered.
     */
    val bluetoothStateChanged: BehaviorSubject<TransportState>
        get() {
            return transportManager.bluetoothStateChanged
        }

    val connectionDisconnected: Observable<DeviceConnection>
        get() {
            return connectionExposer.connectionDisconnected
        }

    /**
     * Discovered connections are wrapped in onBackpressureBuffer, so a slow subscriber gets items
     * queued rather than a missing-backpressure error.
     */
    val connectionDiscovered: Observable<DeviceConnection>
        get() {
            return connectionExposer.connectionDiscovered.onBackpressureBuffer()
        }

    val lastBleScan: Observable<DeviceConnection>
        get() {
            return bluetoothTransport.lastBleScan
        }

    val peripheralAllowedBySystem: Observable<Boolean>
        get() {
            return transportManager.getPeripheralAllowedBySystem()
        }

    val restartTimeOut: Observable<String>
        get() {
            return bluetoothTransport.getRestartTimeOut
        }

    fun removeNotConnectedAvailableConnections() {
        bluetoothTransport.removeNotConnectedAvailableConnections()
    }

    fun restartTransportConnections() {
        transportManager.restartTransportConnections()
    }

    fun setAllowedTransportConnections(connections: List<DeviceTransportType>) {
        transportManager.setAllowedTransportConnections(connections)
    }

    fun setDisconnected(address: String, reason: String) {
        bluetoothTransport.setDisconnected(address, reason)
    }

    fun start() {
        transportManager.start()
    }

    /**
     * The advertiseIsStarted check keeps a repeated call from starting advertising twice;
     * stopAdvertisingPeripheral has no such check.
     */
    fun startAdvertisingPeripheral() {
        if (!peripheralManager.advertiseIsStarted()) peripheralManager.startAdvertising()
    }

    fun startScanNewDevice() {
        transportManager.startScanNewDevice()
    }

    fun stop() {
        transportManager.stop()
    }

    fun stopAdvertisingPeripheral() {
        peripheralManager.stopAdvertising()
    }

    /**
     * Stale connections that are not connected are dropped first. The manager then gets the full
     * model list, and the scanner's name filter gets the list without SmartDoor entries. For
     * example, with models A (Central) and B (SmartDoor), the manager sees both but only A shapes
     * the scan filter.
     */
    fun update(bluetoothModels: List<BluetoothTransportModel>) {
        removeNotConnectedAvailableConnections()
        transportManager.update(bluetoothModels)
        this.bluetoothLeScanner.updateFilterDeviceNames(bluetoothModels
                .filter {
                    it.type != DeviceTransportType.SmartDoor })
    }
}
