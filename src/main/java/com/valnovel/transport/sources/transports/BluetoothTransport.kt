/*
 * Tracks Bluetooth LE device connections by MAC address and turns scanner results into Central or
 * Rayonics connections. Connections that get removed are published on the disconnected stream. The
 * discovered stream skips addresses already in the map, re-announcing those on lastBleScan and
 * getRestartTimeOut, and stores each new connection. A Bluetooth state change clears the whole
 * map, while system disconnects go through setDisconnected with central false. start and stop are
 * guarded by isStarted, so repeated calls do nothing until the other one has run.
 */
package com.valnovel.transport.sources.transports

import android.content.Context
import com.valnovel.transport.sources.connections.CentralConnection
import com.valnovel.transport.sources.connections.DeviceConnection
import com.valnovel.transport.sources.connections.RayonicsConnection
import com.valnovel.transport.sources.transports.models.BluetoothTransportModel
import com.valnovel.transport.sources.transports.models.DeviceTransportType
import com.valnovel.transport.sources.transports.models.TransportState
import com.valnovel.transport.system.bluetooth.BluetoothAvailabilityChecker
import com.valnovel.transport.system.bluetooth.BluetoothLeScanner
import com.valnovel.transport.system.bluetooth.BluetoothSchedulers
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.util.concurrent.ConcurrentHashMap
import rx.Observable
import rx.subjects.PublishSubject

/**
 * Bluetooth transport implementation.
 */
class BluetoothTransport(
    private val context: Context,
    private val availabilityChecker: BluetoothAvailabilityChecker,
) {

    companion object {
        private val logger: Logger = LoggerFactory.getLogger(BluetoothTransport::class.java)
    }

    /**
     * Keys are MAC addresses. ConcurrentHashMap lets scanner callbacks and removal calls use it
     * together and allows removing entries while iterating its values.
     */
    private val availableConnections: MutableMap<String, DeviceConnection> = ConcurrentHashMap()
    private val disconnectedFrom: PublishSubject<DeviceConnection> = PublishSubject.create()
    val disconnected: Observable<DeviceConnection>
        get() = disconnectedFrom

    val leScanner = run {
        BluetoothLeScanner(
            context.applicationContext
        )
    }

    private val _lastBleScan: PublishSubject<DeviceConnection> = PublishSubject.create()
    val lastBleScan: Observable<DeviceConnection>
        get() = _lastBleScan
    private val _restartTimeout: PublishSubject<String> = PublishSubject.create()
    val getRestartTimeOut: Observable<String>
        get() = _restartTimeout
    val peripheralAllowedBySystem
        get() = availabilityChecker.peripheralAllowedBySystem

    val state: TransportState
        get() = availabilityChecker.state

    // to identify transport was started or not
    private var isStarted = false

    /**
     * Each connection is disconnected and announced before the map is cleared, so subscribers to
     * disconnected see every dropped connection once.
     */
    private fun unregisterAllConnections(reason: String) {
        for (connection in availableConnections.values) {
            connection.disconnect("unregister all bt connections: $reason")
            disconnectedFrom.onNext(connection)
        }
        availableConnections.clear()
    }

    fun removeBluetoothLeConnection(macAddress: String){
        availableConnections.remove(macAddress)
    }


    /**
     * Rayonics entries are removed whatever their status; any other type only when its status is
     * Disconnected. Removing inside forEach is allowed because ConcurrentHashMap views are weakly
     * consistent.
     */
    fun removeNotConnectedAvailableConnections(){
        availableConnections.values.forEach {connection->
            if (connection is RayonicsConnection){
                availableConnections.remove(connection.macAddress)
            }
            if (connection.status == DeviceConnection.Status.Disconnected){
                logger.info("msg [${connection.macAddress}] remove not connected")
                availableConnections.remove(connection.macAddress)
            }
        }
    }

    init {
        availabilityChecker
            .stateChanged
            .subscribeOn(BluetoothSchedulers.discoverer())
            .subscribe {
                unregisterAllConnections("BT state changed: $it")
                for (connection in availableConnections.values) {
                    disconnectedFrom.onNext(connection)
                }
            }

        availabilityChecker
            .disconnected
            .subscribeOn(BluetoothSchedulers.discoverer())
            .subscribe {
                // Passing central as false keeps a CentralConnection at this address registered;
                // other types are removed and announced.
                setDisconnected(it.address, "system", false)
            }
    }

    /**
     * Devices which are available to interact
     */
    val discovered: Observable<DeviceConnection>
        get() = leScanner
            .results
            .subscribeOn(BluetoothSchedulers.discoverer())
            .filter {
                // A known address is re-announced and then dropped from the stream, so only
                // unknown addresses become new connections. For example, a second scan result for
                // the same device emits on lastBleScan and getRestartTimeOut but yields nothing on
                // discovered.
                val connection = availableConnections[it.address]
                connection?.also {connection->
                    _lastBleScan.onNext(connection)
                    _restartTimeout.onNext(connection.name)
                    logger.info("[${it.address}] still has connection")
                }?: logger.info("[${it.address}] no connection, create connection")
                availableConnections[it.address] == null
            }
            .map {
                // A type other than Central or Rayonics throws, which ends this stream with an
                // error for its subscriber.
                when (it.type) {
                    DeviceTransportType.Central -> CentralConnection(
                        it.device,
                        context.applicationContext,
                        it.name
                    )
                    DeviceTransportType.Rayonics -> RayonicsConnection(
                        context.applicationContext,
                        it.name,
                        it.address,
                        it.scanRecord
                    )
                    else -> throw IllegalArgumentException("Unsupported type: ${it.type}")
                }
            }
            .map {
                // Storing the connection makes the filter above drop later scan results whose
                // address matches this macAddress.
                availableConnections[it.macAddress] = it
                it
            }

    /**
     * With the default central true, an entry of any type is removed. Only an actual removal is
     * logged a second time and announced; an unknown address changes nothing.
     */
    fun setDisconnected(address: String, reason: String, central: Boolean = true) {
        logger.info("[$address] try connection remove: $reason")
        if(availableConnections[address] is CentralConnection && !central){
            return
        }
        availableConnections.remove(address)?.also {
            logger.info("[$address] connection removed: $reason")
            disconnectedFrom.onNext(it)
        }
    }

    /**
     * The name filter is updated before any existing connections are dropped.
     */
    fun start(listDeviceNames: List<BluetoothTransportModel>) {
        if (isStarted) { return }
        isStarted = true
        leScanner.updateFilterDeviceNames(listDeviceNames)
        unregisterAllConnections("transport start")
    }

    /**
     * The scanner is stopped, connections are dropped and announced, and then the flag is reset so
     * start can run again.
     */
    fun stop() {
        if (!isStarted) { return }
        leScanner.stop()
        unregisterAllConnections("transport stop")
        isStarted = false
    }

    /**
     * Only scanning stops; connections and isStarted stay as they are, so a later stop still
     * disconnects everything.
     */
    fun stopScan(){
        leScanner.stop()
    }

}
