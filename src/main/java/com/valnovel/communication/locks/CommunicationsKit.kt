/*
 * Wraps a TransportKit built from the given Context, a DistanceMonitor, and a CommunicationManager
 * that is handed both. It exposes their streams, queries and commands, and nearly every public
 * method forwards one call to one of these three. start() and stop() call the manager directly.
 * startAsync() and stopAsync() give DeferredTask(0) a block that calls the manager under the
 * shared lock and then emits true on started or stopped. Only stop() also cancels the job and
 * drops rayonicsSubscription.
 */
package com.valnovel.communication.locks

import rx.subjects.PublishSubject
import android.content.Context
import com.valnovel.communication.locks.sources.commands.LockCommand
import com.valnovel.communication.locks.sources.models.ICryptoKey
import com.valnovel.communication.locks.sources.monitors.DistanceMonitor
import com.valnovel.communication.locks.system.CommunicationManager
import com.valnovel.support.DeferredTask
import com.valnovel.transport.TransportKit
import com.valnovel.transport.sources.transports.models.DeviceTransportType
import kotlinx.coroutines.Job
import rx.Subscription
import java.util.ArrayList
import java.util.UUID

class CommunicationsKit(context: Context?)
{
    /**
     * A null Context throws NullPointerException here, while the object is being constructed.
     */
    private val _transportKit = TransportKit(context!!)
    private val _distanceMonitor = DistanceMonitor()
    /**
     * The manager receives these same instances, so the distance queries below read the same
     * monitor it is given.
     */
    private val _communicationManager = CommunicationManager(_transportKit, _distanceMonitor)
    /**
     * Cancelled in stop() and never reassigned, so it stays cancelled afterwards.
     */
    private var job: Job = Job()

    /**
     * Makes the async start and stop blocks run one at a time; start() and stop() do not take it.
     */
    private val lock: Any = Any()
    /**
     * A PublishSubject only delivers to observers that are subscribed at the moment of emission.
     */
    private val started: PublishSubject<Boolean> = PublishSubject.create()
    private val stopped: PublishSubject<Boolean> = PublishSubject.create()

    private var rayonicsSubscription: Subscription? = null

    fun getBluetoothAvailabilityChanged() = _transportKit.bluetoothStateChanged

    fun getGpsAvailabilityChanged() = _transportKit.gpsStateWatcher.gpsStateChanged

    fun getNearestDevice() = _distanceMonitor.getNearest()

    fun getNearestOf(ids: List<UUID>) = _distanceMonitor.getNearestOf(ids)

    fun updateDevices(keys: List<ICryptoKey>) =
            _communicationManager.updateDevices(keys)

    fun setMaxAllowedConnections(maxAllowedConnections: Int) =
            _communicationManager.setMaxAllowedConnections(maxAllowedConnections)

    fun setMaxBluetoothConnections(maxBtConnections: Int) =
            _communicationManager.setMaxBluetoothConnections(maxBtConnections)

    fun setAllowedTransportConnections(connections: ArrayList<DeviceTransportType>) =
            _communicationManager.setAllowedTransportConnections(connections)

    fun removeDevice(id: UUID) =
            _communicationManager.removeDevice(id)

    fun execute(command: LockCommand) =
            _communicationManager.execute(command)

    fun getDeviceStateChanged() =
            _communicationManager.getDeviceStateChanged();

    fun getConnectionStarted() =
            _communicationManager.getConnectionStarted()

    fun getConnectionFinished() =
            _communicationManager.getConnectionFinished()

    fun getDeviceSessionOpened() =
            _communicationManager.getDeviceSessionOpened()

    /**
     * A null deviceId throws NullPointerException here, before the manager is called; getDistance
     * and getDeviceState do the same.
     */
    fun forceConnection(deviceId: UUID?, command: LockCommand) =
            _communicationManager.forceConnection(deviceId!!, command)

    fun getLockConfiguration() =
            _communicationManager.getLockConfiguration()

    fun getDistance(deviceId: UUID?) = _distanceMonitor.getDistance(deviceId!!)

    fun getDeviceState(deviceId: UUID?) = _communicationManager.getDeviceState(deviceId!!)

    fun getLogsArchive() = _communicationManager.getLogs();

    fun start()
    {
        _communicationManager.start()
    }

    fun startAsync()
    {
        DeferredTask(0) {
            synchronized(lock)
            {
                _communicationManager.start()
                started.onNext(true)
            }
        }.run()
    }

    fun stop()
    {
        _communicationManager.stop()
        job.cancel()

        // The ?. call skips unsubscribing when nothing is held, so stop() can run repeatedly.
        rayonicsSubscription?.unsubscribe()
        rayonicsSubscription = null
    }

    fun stopAsync()
    {
        DeferredTask(0) {
            synchronized(lock)
            {
                _communicationManager.stop()
                stopped.onNext(true)
            }
        }.run()
    }
}
