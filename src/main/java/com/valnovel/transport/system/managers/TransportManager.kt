/*
 * Coordinates a Bluetooth transport and a peripheral manager around system Bluetooth availability,
 * keeping a cache of device models that drives both. update() fills the cache and feeds the
 * peripheral manager; the cache then supplies the LE scanner's name filters and the transport's
 * start list, with SmartDoor models left out on the scanner and restart paths. A subscription made
 * at construction stops or starts both components as availability changes and republishes each
 * state. start() and stop() are guarded by a started flag, and stop() empties the cache.
 */
package com.valnovel.transport.system.managers

import rx.subjects.BehaviorSubject
import rx.schedulers.Schedulers
import com.valnovel.support.DeferredTask
import com.valnovel.transport.sources.transports.BluetoothTransport
import com.valnovel.transport.sources.transports.PeripheralManager
import com.valnovel.transport.sources.transports.models.BluetoothTransportModel
import com.valnovel.transport.sources.transports.models.DeviceTransportType
import com.valnovel.transport.sources.transports.models.TransportState
import com.valnovel.transport.system.bluetooth.BluetoothAvailabilityChecker
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import rx.Observable
import rx.Subscription

class TransportManager (
    private val _bluetoothTransport: BluetoothTransport,
    private val _peripheralManager: PeripheralManager,
    private val _bluetoothAvailabilityChecker: BluetoothAvailabilityChecker,
) {
    private var _isStarted: Boolean = false
    private var transportConnections: List<DeviceTransportType> = emptyList()
    private val _defferedSlowLock: Any = Any()
    private val deferredSlowTask: DeferredTask = DeferredTask.empty()

    /**
     * Starts at Unknown and, as a BehaviorSubject, gives each new subscriber the latest state
     * received.
     */
    val bluetoothStateChanged: BehaviorSubject<TransportState> = BehaviorSubject.create(TransportState.Unknown)
    private var cacheBluetoothTransport: List<BluetoothTransportModel> = emptyList()
    private var bluetoothScannerFailSubscription: Subscription? = null

    fun getPeripheralAllowedBySystem(): Observable<Boolean> {
        return _bluetoothAvailabilityChecker.getPeripheralAllowedBySystem()
    }

    fun restartScan() {
        updateLeScannerFromCache()
    }

    /**
     * Stops both components before starting them again, so the transport restarts with the current
     * cache minus SmartDoor models.
     */
    fun restartTransportConnections() {
        _peripheralManager.stop()
        _bluetoothTransport.stop()

        _peripheralManager.start()
        val bluetoothTransport = cacheBluetoothTransport.filter { it.type != DeviceTransportType.SmartDoor }
        _bluetoothTransport.start(bluetoothTransport)
    }

    fun setAllowedTransportConnections(connections: List<DeviceTransportType>) {
        transportConnections = connections
        _bluetoothTransport.removeNotConnectedAvailableConnections()
    }

    /**
     * Repeated calls do nothing until stop() runs, and scanner filters are pushed only if update()
     * has already filled the cache.
     */
    fun start() {
        if (_isStarted) return

        logger.info("msg start")
        _isStarted = true
        _bluetoothAvailabilityChecker.start()

        if (cacheBluetoothTransport.isNotEmpty()) {
            updateLeScannerFromCache()
        }
    }

    fun startScanNewDevice() {
        _bluetoothTransport.leScanner.scanNewDevice()
    }

    fun stop() {
        logger.info("msg stop")
        // The checker is stopped even when the manager was never started, because this runs before
        // the started check.
        _bluetoothAvailabilityChecker.stop()

        if (!_isStarted) return
        _isStarted = false
        // With the cache cleared, a later start() pushes no filters until update() is called
        // again.
        cacheBluetoothTransport = emptyList()
        _bluetoothTransport.stop()
        synchronized(_defferedSlowLock) {
            stopDeferredSlowTask()
        }
        _peripheralManager.stop()

        bluetoothScannerFailSubscription?.apply {
            unsubscribe()
            bluetoothScannerFailSubscription = null
        }
    }

    private fun stopDeferredSlowTask() {
        deferredSlowTask.cancel()
    }

    fun stopScan() {
        _bluetoothTransport.stopScan()
    }

    fun update(bluetoothTransportModels: List<BluetoothTransportModel>) {
        _peripheralManager.update(bluetoothTransportModels)
        // The peripheral manager gets every model, but the cache keeps only named ones: of models
        // named "A", "" and "B", the cache holds two.
        cacheBluetoothTransport = bluetoothTransportModels.filter { it.name.isNotEmpty() }
    }

    fun updateLeScannerFromCache() {
        val leScanner = _bluetoothTransport.leScanner
        val filtred = cacheBluetoothTransport.filter { it.type != DeviceTransportType.SmartDoor }
        leScanner.updateFilterDeviceNames(filtred)
    }

    init {
        // Subscribed once at construction, so these reactions run even before start();
        // subscription and handling happen on new threads, not the caller's.
        val stateChanges = _bluetoothAvailabilityChecker.getStateChanged()
            .subscribeOn(Schedulers.newThread())
            .observeOn(Schedulers.newThread())

        stateChanges.subscribe { state ->
            logger.info("msg WiFi state: " + state.name)

            when (state) {
                TransportState.TurningOff,
                TransportState.Off -> {
                    _peripheralManager.stop()
                    _bluetoothTransport.stop()
                }

                TransportState.On -> {
                    _peripheralManager.start()
                    _bluetoothTransport.start(cacheBluetoothTransport)
                }

                else -> Unit
            }

            bluetoothStateChanged.onNext(state)
        }
    }

    companion object {
        private val logger: Logger = LoggerFactory.getLogger(BluetoothTransport::class.java)
    }
}
