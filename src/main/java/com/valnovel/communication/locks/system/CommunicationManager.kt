/*
 * Keeps a registry of lock devices keyed by UUID and matches the connections that TransportKit
 * reports to those devices by Bluetooth name, or by lock id for Rayonics cylinders. A matched
 * connection moves from addConnection to connect, whose status stream drives
 * handleConnectionStateChanged; on Connected a SimpleLockSession is built and sent a hello, and
 * its session-state stream stores it in sessions once it reports SESSION_OPENED. The maps devices,
 * currentConnections, sessions, delayedCommand and the two subscription maps are shared across Rx
 * io threads and coroutines, all keyed by device id. Devices must be registered through
 * updateDevices or appendDevice before any connection for them is accepted. Results leave through
 * the subjects exposed by the getters.
 */
package com.valnovel.communication.locks.system

import android.util.Log
import com.valnovel.communication.locks.sources.commands.LockCommand
import com.valnovel.communication.locks.sources.models.Device
import com.valnovel.communication.locks.sources.models.ICryptoKey
import com.valnovel.communication.locks.sources.models.LockDeviceState
import com.valnovel.communication.locks.sources.monitors.DistanceMonitor
import com.valnovel.communication.locks.system.models.Session
import com.valnovel.communication.locks.system.models.SimpleLockSession
import com.valnovel.transport.TransportKit
import com.valnovel.transport.sources.connections.CentralConnection
import com.valnovel.transport.sources.connections.DeviceConnection
import com.valnovel.transport.sources.connections.PeripheralConnection
import com.valnovel.transport.sources.connections.RayonicsConnection
import com.valnovel.transport.sources.connections.SmartDoorConnection
import com.valnovel.transport.sources.statistics.ConnectionInfo
import com.valnovel.transport.sources.statistics.StartConnectionInfo
import com.valnovel.transport.sources.transports.models.BluetoothTransportModel
import com.valnovel.transport.sources.transports.models.ConnectionType
import com.valnovel.transport.sources.transports.models.DeviceTransportType
import com.valnovel.transport.sources.transports.models.TransportState
import rx.subjects.PublishSubject
import rx.subjects.BehaviorSubject
import org.slf4j.LoggerFactory
import rx.Observable
import rx.Subscription
import rx.schedulers.Schedulers
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/**
 * Depends on TransportKit for discovery, connection events and scanning control, and hands the
 * current device list to DistanceMonitor in updateDevices.
 */
class CommunicationManager(private val transportKit: TransportKit, private val distanceMonitor: DistanceMonitor) {
    private var allowedConnectionTransports: List<DeviceTransportType> = listOf()

    /**
     * Emits a device each time its session reaches SESSION_OPENED; as a BehaviorSubject it replays
     * the most recent device to late subscribers.
     */
    private val _deviceSessionOpened: BehaviorSubject<Device> = BehaviorSubject.create()
    /**
     * Together with connectionStarted, carries the connection statistics produced by updateStats.
     */
    private val connectionFinished: PublishSubject<ConnectionInfo> = PublishSubject.create()
    private val connectionStarted: PublishSubject<StartConnectionInfo> = PublishSubject.create()
    /**
     * Holds at most one pending command per device, and a newer command overwrites an older one.
     * It is sent once the next session for that device emits its first lock state, and it is
     * cleared by the execute timer, by removeConnection unless told otherwise, and by
     * disconnectAll.
     */
    private val delayedCommand: MutableMap<UUID, LockCommand> = ConcurrentHashMap()
    /**
     * Main public state stream; a BehaviorSubject, so a new subscriber immediately receives the
     * last emitted device.
     */
    private val deviceStateChanged: BehaviorSubject<Device> = BehaviorSubject.create()
    /**
     * Device registry. appendDevice and removeDevice(Device) replace its entries with new Device
     * instances built from the old ones, so lookups go through this map rather than keeping
     * references.
     */
    private val devices: MutableMap<UUID, Device> = ConcurrentHashMap()
    private val transitMessageDelivered: PublishSubject<UUID> = PublishSubject.create()
    private val configurationMessageDelivered: PublishSubject<Any> = PublishSubject.create()
    private val lockVersionResponse: PublishSubject<String> = PublishSubject.create()
    private val logs: PublishSubject<ByteArray> = PublishSubject.create()
    /**
     * Holds at most one connection per device id; writing a second connection for the same id
     * replaces the first.
     */
    private val currentConnections: MutableMap<UUID, DeviceConnection> = ConcurrentHashMap()
    /**
     * An entry is added only by handleSessionOpened. A session that is connected but not yet
     * opened is not in this map.
     */
    private val sessions: MutableMap<UUID, SimpleLockSession> = ConcurrentHashMap()
    /**
     * Subscriptions to connection status streams, created in connect.
     */
    private val connectionsSubscriptions: MutableMap<UUID, MutableList<Subscription>> = ConcurrentHashMap()
    /**
     * Subscriptions to a session's streams, created in handleConnectionConnected. removeConnection
     * and updateDevices unsubscribe both maps for a device.
     */
    private val sessionsSubscriptions: MutableMap<UUID, MutableList<Subscription>> = ConcurrentHashMap()

    /**
     * The SupervisorJob keeps one failing launched block from cancelling the others in this scope.
     */
    private val connectionScope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    /**
     * Serialises addConnection, so two connections discovered for the same device at the same
     * moment are handled one after the other.
     */
    private val connectionMutex = Mutex()

    /**
     * Wires the TransportKit event streams into the registry; the subscriptions live as long as
     * the TransportKit streams do.
     */
    init {
        // Observe connection discovered event
        transportKit.connectionDiscovered
            .observeOn(Schedulers.io())
            .subscribe { newConnection ->
                if (newConnection is PeripheralConnection || newConnection is SmartDoorConnection || newConnection is CentralConnection) {
                    // Only Peripheral, SmartDoor and Central connections are matched, and only by
                    // Bluetooth name.
                    val deviceId = getDeviceId(newConnection)
                    if (deviceId != null) {
                        // A connection whose name matches no registered device is dropped here
                        // without being disconnected.
                        if (devices.containsKey(deviceId)) {
                            logger.warn("add pending connection: $newConnection")

                            // Runs in a coroutine because addConnection suspends on the mutex.
                            connectionScope.launch(Dispatchers.Default) {
                                addConnection(newConnection)
                            }
                        }
                    }
                } else if (newConnection is RayonicsConnection) {
                    // Rayonics connections are matched by lock id instead of Bluetooth name. They
                    // only mark the device Insight and are never stored in currentConnections.
                    val deviceId = this@CommunicationManager.getRayonicsDeviceId(newConnection)
                    val device = devices[deviceId]
                    if (device != null) {
                        setDeviceState(device, LockDeviceState.Insight)
                    }
                }
            }

        // Observe connection disconnected event
        transportKit.connectionDisconnected
            .onBackpressureBuffer()
            .subscribe { deviceConnection ->
                val deviceId = getDeviceId(deviceConnection)
                // getDeviceId already searches the registry, so the containsKey and null checks
                // repeat that match before cleanup.
                if (deviceId != null) {
                    if (devices.containsKey(deviceId)) {
                        val device = devices[deviceId]
                        device?.let {
                            handleConnectionDisconnected(deviceId, it)
                        }
                    }
                }
            }

        // The emitted state is not inspected, so any Bluetooth state change tears down every
        // connection, session and subscription.
        transportKit.bluetoothStateChanged.subscribe { state ->
            connectionScope.launch(Dispatchers.Default) {
                disconnectAll()
            }
        }

        // The id arrives as a string and is matched against device Bluetooth names through
        // getConnection. Only Central connections with a registered device are handled.
        transportKit.restartTimeOut.subscribe { connectionId: String ->
            val connection = getConnection(connectionId)
            if (connection != null) {
                if (connection is CentralConnection) {
                    val device = getDevice(connection)
                    if (device != null) {
                        // The callback runs when the restarted timeout fires. A connection that is
                        // Connected or Connecting only has its timeout cancelled; any other status
                        // is treated as lost.
                        connection.restartTimeout {
                            if (connection.status == DeviceConnection.Status.Connected || connection.status == DeviceConnection.Status.Connecting) {
                                connection.cancelTimeOut();
                                // do nothing, connection already ok
                            } else {
                                // normal state, connection is down somehow
                                connection.cancelTimeOut();
                                // The MAC address is read before removeConnection, because
                                // removeConnection drops the map entry it is read from.
                                val macAddressToUpdate = currentConnections[device.id]?.macAddress
                                removeConnection(device.id)
                                setDeviceState(device, LockDeviceState.Unavailable)

                                if (macAddressToUpdate != null) {
                                    transportKit.setDisconnected(macAddressToUpdate, "disconnect timeout")
                                }
                            }
                        }
                    }
                }
            }
        }

        // Only GPS turning Off is handled, and only Central connections are disconnected and
        // dropped. Their subscriptions, sessions and device states are not touched here.
        transportKit.gpsStateWatcher.gpsStateChanged.subscribe { state ->
            if (state == TransportState.Off) {
                val toRemove = mutableListOf<UUID>()

                for ((id, connection) in currentConnections) {
                    if (connection is CentralConnection) {
                        connection.cancelTimeOut()
                        transportKit.setDisconnected(connection.macAddress, "disconnect all")
                        connection.disconnect("disconnect All")
                        toRemove.add(id)
                    }
                }

                toRemove.forEach {
                    currentConnections.remove(it)
                }
            }
        }
    }

    /**
     * Captures the connection before removeConnection drops it, so the disconnect below still
     * reaches it. The device is removed from the registry only after its state has been emitted.
     */
    fun removeDevice(id: UUID) {
        val device = devices[id]
        val connection = currentConnections[id]
        removeConnection(id)
        connection?.disconnect("remove device")
        // removeConnection has already removed the session; this step only marks the device
        // Unavailable when it existed.
        handleSessionClosed(id, device)
        deviceStateChanged.onNext(device)
        devices.remove(id)
        updateScannerState()
    }

    /**
     * Marks the device Unavailable and removes it from the registry, but leaves its connection,
     * session and subscriptions in their maps. It then hands the transport the models of every
     * remaining device.
     */
    fun removeDevice(deviceToRemove: Device) {
        val transportToStart = ArrayList<BluetoothTransportModel>()

        val device = devices[deviceToRemove.id]
        if (device != null) {
            device.state = LockDeviceState.Unavailable
            deviceStateChanged.onNext(device)
        }
        devices.remove(deviceToRemove.id)

        // re-append the remaining devices and hand their models to the transport
        for (remainingDevice in devices.values.toMutableList()) {
            // Each remaining entry is replaced by a new Device built from it, and that instance's
            // Bluetooth model receives the validity window.
            val deviceCopy = Device(remainingDevice)

            devices[deviceCopy.id] = deviceCopy

            val bluetoothModel = deviceCopy.bluetooth
            bluetoothModel.validFrom = deviceCopy.validFrom
            bluetoothModel.validTill = deviceCopy.validTill

            transportToStart.add(bluetoothModel)
        }
        // Called even when no device remains, in which case the list is empty.
        transportKit.update(transportToStart)
    }

    /**
     * Decides, under the mutex, what happens to a newly discovered connection. A Peripheral
     * connection replaces whatever exists. An existing Connecting or Connected connection blocks a
     * non-peripheral newcomer. A stale one is replaced. Central connections only mark the device
     * Insight and wait for forceConnection, while other types connect right away.
     */
    private suspend fun addConnection(connection: DeviceConnection) {
        connectionMutex.lock()
        logger.warn("add connection $connection")
        // Each early return unlocks the mutex by hand before returning.
        val device = this@CommunicationManager.getValidDevice(connection)
        if (device == null) {
            connectionMutex.unlock()
            return
        }

        val existingConnection = currentConnections[device.id]
        val existingSession = sessions[device.id]

        when {
            // A Peripheral connection always takes over. The old connection is disconnected and
            // its session closed, and cleanup passes false so a pending delayed command survives
            // for the new session.
            connection is PeripheralConnection -> {
                existingConnection?.disconnect("New peripheral connection")
                // we should close session if exists
                existingSession?.closeSession()

                // cleanup if necessary
                removeConnection(device.id, false)

                currentConnections[device.id] = connection
            }
        }

        // When the replaced connection was Central, both the old and the new connection have their
        // timeouts cancelled.
        if (existingConnection is CentralConnection) {
            existingConnection.cancelTimeOut()
            connection.cancelTimeOut()
        }

        // existingConnection still refers to the connection read at the start, even if the
        // Peripheral branch already swapped it out.
        if (existingConnection != null || existingSession != null) {
            // For example, with a Central connection already Connected, a second Central
            // connection for the same device is ignored here and the first is kept.
            if (existingConnection?.status == DeviceConnection.Status.Connecting || existingConnection?.status == DeviceConnection.Status.Connected) {
                connectionMutex.unlock()
                return
            } else if (existingConnection != null && existingConnection.isConnected == false) {
                // cleanup if necessary
                removeConnection(device.id, false)

                currentConnections[device.id] = connection
            }
        }

        // Records on the device which transport the current connection uses.
        if (connection is CentralConnection) {
            device.setLockBleTypeConnection(DeviceTransportType.Central)
        } else if (connection is PeripheralConnection) {
            device.setLockBleTypeConnection(DeviceTransportType.Peripheral)
        }

        currentConnections[device.id] = connection
        // Only a Central connection lifts an Unavailable device to Insight. Other types get their
        // state from the status stream once connect runs.
        if (device.state == LockDeviceState.Unavailable) {
            if (connection is CentralConnection) {
                setDeviceState(device, LockDeviceState.Insight)
            }
        }

        // connect only non-central connections from here
        if (connection !is CentralConnection) {
            // Central connections stay idle in currentConnections until forceConnection calls
            // connect for them.
            connect(connection, device.id)
        }
        connectionMutex.unlock()
    }

    /**
     * Appends to the device's list, creating the list on first use.
     */
    private fun addSubscription(
        disposable: Subscription,
        deviceId: UUID,
        subscriptionMap: MutableMap<UUID, MutableList<Subscription>>
    ) {
        // The read followed by the put is not one atomic step on the ConcurrentHashMap.
        val subscriptions = subscriptionMap[deviceId]
        if (subscriptions != null) {
            subscriptions.add(disposable)
        } else {
            subscriptionMap[deviceId] = mutableListOf(disposable)
        }
    }

    // Observes the connection status; subscribing starts the connection
    private fun connect(connection: DeviceConnection, deviceId: UUID) {
        // A device that is missing or invalid returns before any subscription is made, so the
        // connection is never started.
        val device = this@CommunicationManager.getValidDevice(connection) ?: return
        // connection.connect() runs in doOnSubscribe, so the status stream is observed before the
        // connection attempt begins and no early status is missed.
        val disposable = connection.statusChanged
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .doOnSubscribe {
                connection.connect()
            }
            .subscribe { status ->
                handleConnectionStateChanged(connection, status, device.id)
            }

        addSubscription(disposable, deviceId, connectionsSubscriptions)
    }

    private fun disconnect(deviceConnection: DeviceConnection?) {
        deviceConnection?.disconnect("business disconnect")
    }

    /**
     * Clears pending commands, then unsubscribes every status and session listener before
     * disconnecting. Because of this order, the statuses caused by these disconnects are not
     * delivered through those subscriptions. Device states are left unchanged.
     */
    private fun disconnectAll() {
        delayedCommand.clear()
        connectionsSubscriptions.forEach { (_, subscriptions) ->
            subscriptions.forEach {
                it.unsubscribe()
            }
        }
        connectionsSubscriptions.clear()

        sessionsSubscriptions.forEach { (_, subscriptions) ->
            subscriptions.forEach {
                it.unsubscribe()
            }
        }
        sessionsSubscriptions.clear()

        // Each connection has its timeout cancelled and is reported disconnected to the transport,
        // by MAC address, before it is closed.
        currentConnections.forEach { (_, connection) ->
            connection.cancelTimeOut()
            transportKit.setDisconnected(connection.macAddress, "disconnect all")
            connection.disconnect("disconnect All")
        }

        currentConnections.clear()

        sessions.forEach { (_, session) ->
            session.closeSession()
        }
        sessions.clear()
    }

    /**
     * Resolves a transport connection id through the device whose Bluetooth name equals it. It
     * returns null when no device has that name or that device has no stored connection.
     */
    private fun getConnection(connectionId: String): DeviceConnection? {
        val deviceId = devices.values
            .find { it.bluetooth?.name == connectionId }
            ?.id

        if (deviceId != null) {
            return currentConnections[deviceId]
        }

        return null
    }

    private fun getDevice(connection: DeviceConnection): Device? {
        return getDeviceByName(connection.name)
    }

    /**
     * Returns the first device whose Bluetooth name equals the given name. A null name matches a
     * device whose Bluetooth name is also null.
     */
    private fun getDeviceByName(name: String?): Device? {
        val devices: MutableCollection<Device> = this.devices.values
        for (device in devices) {
            val bluetooth = device.bluetooth
            if (bluetooth != null && bluetooth.name == name) {
                return device
            }
        }
        return null
    }

    /**
     * Same search as getDeviceByName, but returns only the id.
     */
    private fun getDeviceId(connection: DeviceConnection): UUID? {
        val connectionName = connection.name
        val devices: MutableCollection<Device> = this.devices.values
        for (device in devices) {
            val bluetooth = device.bluetooth
            if (bluetooth != null && bluetooth.name == connectionName) {
                return device.id
            }
        }
        return null
    }

    /**
     * Matches by lock id, and only among devices that have a Rayonics cylinder.
     */
    private fun getRayonicsDeviceId(connection: DeviceConnection): UUID {
        val connectionName = connection.name
        val devices: MutableCollection<Device> = this.devices.values
        for (device in devices) {
            if (device.bleRayonicsCylinder != null) {
                if (device.lockId == connectionName) {
                    return device.id
                }
            }
        }
        return UUID(0, 0)
    }

    /**
     * Combines the name lookup with device.isValid(), logging why a connection was rejected.
     */
    private fun getValidDevice(connection: DeviceConnection): Device? {
        val device = getDevice(connection)
        if (device == null) {
            logger.warn("device is null device=$device")
            return null
        }
        if (!device.isValid()) {
            logger.warn("device is not valid device=$device")
            return null
        }
        return device
    }

    /**
     * Builds a session for a freshly connected link, wires its streams into the public subjects,
     * and sends the hello. The session enters sessions only later, when it reports SESSION_OPENED.
     */
    private fun handleConnectionConnected(connection: DeviceConnection) {
        val devId = this@CommunicationManager.getDeviceId(connection) ?: return

        logger.warn("handleConnectionConnected() address = ${connection.macAddress}")

        // don't create session if already exists, close this connection
        if (sessions.containsKey(devId)) {
            logger.info("disconnect, connection has session: $connection")
            connection.disconnect("not need, already has session")
            return // don't need a new session here
        }

        // find valid device
        val device = devices[devId]
        if (device == null || !device.isValid()) {
            logger.info("skip, no valid device for this connection: $connection")
            return
        }

        // clear existing session before open new one
        sessions[devId]?.closeSession()
        sessions.remove(devId)

        // create and store new session
        val newSession = SimpleLockSession(device, connection)

        // execute delayed command if exists
        val command = this@CommunicationManager.delayedCommand[devId]
        if (command != null) {
            // take(1) sends the pending command only once, on the session's first lock-state
            // emission, and removes it afterwards.
            val disposable = newSession.getLockDeviceState().take(1)
                .subscribe {
                    newSession.sendCommand(command)
                    delayedCommand.remove(devId)
                }
            addSubscription(disposable, devId, sessionsSubscriptions)
        }

        // observe device state changes
        var disposable = newSession.getLockDeviceState().subscribe { lockDeviceState ->
            val currentDevice = devices[devId]
            if (currentDevice != null) {
                currentDevice.state = lockDeviceState
                deviceStateChanged.onNext(currentDevice)
            }
        }
        addSubscription(disposable, devId, sessionsSubscriptions)

        // observe session state changes
        disposable = newSession.getSessionState()
            .onBackpressureBuffer()
            .subscribe { state ->
                onSessionStateChanged(devId, newSession, state)
            }
        addSubscription(disposable, devId, sessionsSubscriptions)

        // observe command state changes
        disposable = newSession.commandEvents
            .subscribe { commandState ->
                when (commandState) {
                    is SimpleLockSession.CommandState.LockVersion -> {
                        lockVersionResponse.onNext(commandState.version)
                    }

                    is SimpleLockSession.CommandState.TransitDelivered -> {
                        transitMessageDelivered.onNext(commandState.uuid)
                    }

                    is SimpleLockSession.CommandState.GetLogs -> {
                        logs.onNext(commandState.logs)
                    }

                    is SimpleLockSession.CommandState.DeviceConfig -> {
                        configurationMessageDelivered.onNext(commandState.deviceConfig)
                    }
                    else -> {}
                }
            }
        addSubscription(disposable, devId, sessionsSubscriptions)

        // The device version picks which hello is sent. handleUnauthorized changes it, so the next
        // connection may use the other hello.
        when (device.version) {
            Device.Version.Latest -> newSession.helloLatest()
            else -> newSession.helloStable()
        }
    }

    /**
     * Cancels the timeout and force-disconnects a Central connection before the bookkeeping.
     * removeConnection also drops any delayed command for the device.
     */
    private fun handleConnectionDisconnected(deviceId: UUID, device: Device) {
        val connection = currentConnections[deviceId]
        connection?.cancelTimeOut()
        if (currentConnections[deviceId] is CentralConnection) {
            (currentConnections[deviceId] as CentralConnection?)?.forceDisconnect();
        }

        removeConnection(deviceId)
        device.state = LockDeviceState.Unavailable
        deviceStateChanged.onNext(device)
    }

    /**
     * Statistics are emitted first, so they go out even for a device that is no longer registered.
     */
    private fun handleConnectionStateChanged(
        connection: DeviceConnection,
        status: DeviceConnection.Status,
        deviceId: UUID
    ) {
        this@CommunicationManager.updateStats(connection, status, deviceId)

        val device = devices[deviceId]
        if (device == null) {
            logger.info("skip, no data about connection $connection")
            return
        }

        logger.warn("handleConnectionStateChanged() status = $status")
        device.setLockBleTypeConnection(connection.type)
        deviceStateChanged.onNext(device)

        // Any Central status other than Connecting restarts peripheral advertising, which
        // forceConnection stops before connecting.
        if (connection is CentralConnection) {
            if (status != DeviceConnection.Status.Connecting) {
                transportKit.startAdvertisingPeripheral()
            }
        }

        // Disconnected runs cleanup, Connecting shows Connecting, and Connected opens a session.
        // Any other status only updates statistics and the transport type.
        when (status) {
            DeviceConnection.Status.Disconnected -> handleConnectionDisconnected(deviceId, device)
            DeviceConnection.Status.Connecting -> setDeviceState(device, LockDeviceState.Connecting)
            DeviceConnection.Status.Connected -> handleConnectionConnected(connection)
            else -> {}
        }
    }

    /**
     * Does not emit. onSessionStateChanged emits the device after calling it.
     */
    private fun handleSessionClosed(deviceId: UUID, responseDevice: Device?) {
        if (responseDevice == null) return

        sessions.remove(deviceId)
        responseDevice.state = LockDeviceState.Unavailable
    }

    /**
     * The point at which a session becomes visible to execute and hasSession.
     */
    private fun handleSessionOpened(
        deviceId: UUID,
        newSimpleLockSession: SimpleLockSession,
        responseDevice: Device
    ) {
        sessions[deviceId] = newSimpleLockSession
        _deviceSessionOpened.onNext(responseDevice)
    }

    /**
     * Drops the session entry without closing it and changes the device version for the next
     * hello.
     */
    private fun handleUnauthorized(deviceId: UUID) {
        sessions.remove(deviceId)
        devices[deviceId]?.changeVersion()
    }

    /**
     * Applies the session state to the registry and then emits the device, whichever state
     * arrived.
     */
    private fun onSessionStateChanged(
        deviceId: UUID,
        newSimpleLockSession: SimpleLockSession,
        state: Session.State
    ) {
        Log.d("SessionState", "onSessionStateChanged: $state")

        if (!devices.containsKey(deviceId)) return
        val device = devices[deviceId]

        if (device != null) {
            when (state) {
                Session.State.SESSION_OPENED -> {
                    handleSessionOpened(deviceId, newSimpleLockSession, device)
                }

                Session.State.SESSION_CLOSED -> {
                    handleSessionClosed(deviceId, device)
                }

                Session.State.SESSION_UNAUTHORIZED -> {
                    handleUnauthorized(deviceId)
                }

                else -> {}
            }
        }
        deviceStateChanged.onNext(device)
    }

    /**
     * Closes the session and disconnects, but leaves subscriptions and delayed commands alone.
     * updateDevices unsubscribes before calling it.
     */
    private fun removeAllConnections(deviceId: UUID) {
        val existingSession = sessions[deviceId]
        existingSession?.closeSession()

        sessions.remove(deviceId)

        val connection = currentConnections[deviceId]
        connection?.disconnect("remove connection")

        currentConnections.remove(deviceId)
    }

    /**
     * Unsubscribes, closes the session and forgets the connection without disconnecting it, so
     * callers that need the link closed disconnect it themselves. Passing false keeps the pending
     * command.
     */
    private fun removeConnection(deviceId: UUID, removeDelayedCommand: Boolean = true) {
        if (removeDelayedCommand) {
            delayedCommand.remove(deviceId)
        }

        unsubscribeAllSubscription(deviceId, connectionsSubscriptions)
        unsubscribeAllSubscription(deviceId, sessionsSubscriptions)

        val session = sessions[deviceId]
        session?.closeSession()
        sessions.remove(deviceId)

        currentConnections.remove(deviceId)
    }

    private fun setDeviceState(device: Device, state: LockDeviceState) {
        device.state = state
        deviceStateChanged.onNext(device)
    }

    /**
     * True when any device can be found by Bluetooth and has no session or a non-Peripheral one.
     * For example, with device A in a Peripheral session and device B findable with no session,
     * the result is true because of B.
     */
    private fun shouldKeepOnScanningBluetooth() = devices.values.any { device ->
        val session = sessions[device.id]
        val isCentralOrNoSession = session == null || session.connectionType != DeviceTransportType.Peripheral

        device.canBeFoundByBluetooth() && isCentralOrNoSession
    }

    private fun unsubscribeAllSubscription(
        deviceId: UUID,
        subscriptionMap: MutableMap<UUID, MutableList<Subscription>>
    ) {
        subscriptionMap[deviceId]?.forEach {
            it.unsubscribe()
        }
        subscriptionMap.remove(deviceId)
    }

    /**
     * Connecting emits a start record with the connection name. Connected and Disconnected emit a
     * finished record with success true or false and the device id as a string.
     */
    private fun updateStats(
        connection: DeviceConnection,
        status: DeviceConnection.Status,
        deviceId: UUID
    ) {
        logger.warn("connection stats updated: $connection")
        when (status) {
            DeviceConnection.Status.Connecting -> {
                connectionStarted.onNext(
                    StartConnectionInfo(
                        System.currentTimeMillis(),
                        ConnectionType.Bluetooth,
                        connection.name
                    )
                )
            }

            DeviceConnection.Status.Connected -> {
                connectionFinished.onNext(
                    ConnectionInfo(
                        -1L,
                        System.currentTimeMillis(),
                        true,
                        ConnectionType.Bluetooth,
                        deviceId.toString()
                    )
                )
            }

            DeviceConnection.Status.Disconnected -> {
                connectionFinished.onNext(
                    ConnectionInfo(
                        -1L,
                        System.currentTimeMillis(),
                        false,
                        ConnectionType.Bluetooth,
                        deviceId.toString()
                    )
                )
            }

            else -> {}
        }
    }

    /**
     * Rebuilds the whole registry with the new device appended last. If its id already exists, the
     * existing entry is copied first and the new device then overwrites it. The transport is given
     * the models of every device.
     */
    fun appendDevice(newDevice: Device) {
        val transportToStart = ArrayList<BluetoothTransportModel>()

        // re-append all current devices together with the new one
        val currentDevices = devices.values.toMutableList()
        currentDevices.add(newDevice)

        for (device in currentDevices) {
            val deviceCopy = Device(device)

            devices[deviceCopy.id] = deviceCopy

            val bluetoothModel = deviceCopy.bluetooth
            bluetoothModel.validFrom = deviceCopy.validFrom
            bluetoothModel.validTill = deviceCopy.validTill

            transportToStart.add(bluetoothModel)
        }
        transportKit.update(transportToStart)
    }

    /**
     * Enqueue command to a session bound with the device of this [CommunicationManager].
     * Or store unexecuted command for the future - when connection will be established.
     * */
    fun execute(command: LockCommand) {
        // Routes a command to its device's opened session or parks it until one opens.
        logger.debug("msg ${command.javaClass.name}: $command")

        val deviceId = command.keyId

        // Commands for unregistered devices are dropped.
        if (!devices.containsKey(deviceId)) {
            logger.info("msg device is not in range")
            return
        }

        val session = sessions[deviceId]
        // With no opened session the command is parked. After 5000 ms the device's pending entry
        // is removed, so a session has to open within that window for it to be replayed.
        if (session == null) {
            logger.debug("msg delay command")
            delayedCommand[deviceId] = command
            Observable.timer(5000, TimeUnit.MILLISECONDS)
                .subscribe {
                    logger.debug("msg remove command from delayed")
                    delayedCommand.remove(deviceId)
                }
            return
        }

        // When a session exists, an Open1LockCommand returns here without being sent; other types
        // go to the session.
        if (command.type == LockCommand.Type.Open1LockCommand) {
            return
        } else {
            logger.debug("msg send command in session")
            session.sendCommand(command)
        }
    }

    /**
     * Parks the command and starts the deferred Central connection. Peripheral advertising is
     * stopped first and restarted by handleConnectionStateChanged when the status moves past
     * Connecting. Without a Central connection, only the command is stored.
     */
    fun forceConnection(deviceId: UUID, command: LockCommand) {
        delayedCommand[deviceId] = command
        val currentConnection = currentConnections[deviceId]

        if (currentConnection != null && currentConnection is CentralConnection) {
            transportKit.stopAdvertisingPeripheral()
            connect(currentConnection, deviceId)
        }
    }

    fun getConnectionFinished(): Observable<ConnectionInfo> {
        return connectionFinished
    }

    fun getConnectionStarted(): Observable<StartConnectionInfo> {
        return connectionStarted
    }

    fun getDeviceSessionOpened(): Observable<Device> {
        return _deviceSessionOpened
    }

    /**
     * Unregistered devices, and devices without a state, report Unavailable.
     */
    fun getDeviceState(deviceId: UUID): LockDeviceState {
        if (!devices.containsKey(deviceId)) {
            return LockDeviceState.Unavailable
        } else {
            val deviceState = devices[deviceId]?.state

            return deviceState ?: LockDeviceState.Unavailable
        }
    }

    fun getDeviceStateChanged(): Observable<Device> {
        return deviceStateChanged
    }

    fun getLockConfiguration(): Observable<Any> {
        return configurationMessageDelivered
    }

    fun getLockVersionResponse(): Observable<String> {
        return lockVersionResponse
    }

    fun getLogs(): Observable<ByteArray> {
        return logs
    }

    fun getTransitMessageDelivered(): Observable<UUID> {
        return transitMessageDelivered
    }

    /**
     * True only after the session has reported SESSION_OPENED.
     */
    fun hasSession(deviceId: UUID) = sessions.containsKey(deviceId)

    fun restartTransportConnections() {
        transportKit.restartTransportConnections()
    }

    /**
     * The stored list and the TransportKit setting both receive the caller's list as given.
     */
    fun setAllowedTransportConnections(connections: List<DeviceTransportType>) {
        allowedConnectionTransports = connections

        DeviceTransportType.entries.forEach {
            when (it) {
                DeviceTransportType.Peripheral -> {
                    connections.contains(DeviceTransportType.Peripheral)
                }

                DeviceTransportType.Central -> {
                    connections.contains(DeviceTransportType.Central)
                }

                else -> {}
            }
        }

        transportKit.setAllowedTransportConnections(connections)
    }

    fun setMaxAllowedConnections(maxAllowedConnections: Int) {
    }

    fun setMaxBluetoothConnections(maxBtConnections: Int) {

    }

    /**
     * Emits only when the state actually changes, so repeated reports of the same state produce no
     * event.
     */
    fun setRayonicsDeviceState(connection: DeviceConnection, state: LockDeviceState) {
        val deviceId = this@CommunicationManager.getRayonicsDeviceId(connection)
        val device = devices[deviceId]
        if (device != null && device.state != state) {
            setDeviceState(device, state)
        }
    }

    fun setTransitMessageIds(id: UUID, ids: ArrayList<String>) {

    }

    fun start() {
        transportKit.start()
    }

    /**
     * Publishes every device to the transport. Rayonics devices are renamed to their lock id, and
     * every model gets rruleValid and the validity window. The device's Bluetooth models are
     * changed in place.
     */
    fun startSmartDoorMode() {
        val transportToStart = ArrayList<BluetoothTransportModel>()

        for (entrySet in this.devices.entries) {
            val deviceDTO = entrySet.value
            val bletoothModel = deviceDTO.bluetooth

            if (deviceDTO.bleRayonicsCylinder != null) {
                // use the lock id as the device name
                bletoothModel.name = deviceDTO.lockId
                bletoothModel.type = DeviceTransportType.Rayonics
            }

            bletoothModel.rruleValid = true
            bletoothModel.validFrom = deviceDTO.validFrom
            bletoothModel.validTill = deviceDTO.validTill

            transportToStart.add(bletoothModel)
        }

        // default model for the Smart Door mode
        val defaultSmartDoorBluetoothModel = BluetoothTransportModel()
        defaultSmartDoorBluetoothModel.name = "DFLT_SMART_DOOR"

        transportToStart.add(defaultSmartDoorBluetoothModel)
        transportKit.update(transportToStart)
    }

    /**
     * Stops the transport before tearing down connections and sessions.
     */
    fun stop() {
        transportKit.stop()
        disconnectAll()
    }

    /**
     * Replaces the registry with one device per key, keeping the last state of keys that were
     * already present. Every device missing from the new list has its subscriptions, session and
     * connection torn down. For example, with devices A and B and keys B and C, A is torn down, B
     * keeps its state and connection, and C starts Unavailable.
     */
    fun updateDevices(keys: List<ICryptoKey>) {
        val transportToStart = ArrayList<BluetoothTransportModel>()

        // Keep the last known state of the old keys
        // Take last known state from current storage and re-obtain it to new storage

        // Temporary storage for existed "old" keys
        val currentState = HashMap<UUID, Device?>()

        // Entries for incoming keys are taken out of the map first, so the teardown below touches
        // only devices that are being dropped.
        for (dev in keys) {
            if (devices.containsKey(dev.id)) {
                val currentDevice = devices[dev.id]
                currentState[dev.id] = currentDevice
                devices.remove(dev.id)
            } else {
                // A key that was not registered is stored as null, so after the loop every key has
                // an entry in currentState.
                currentState[dev.id] = devices[dev.id]
                devices.remove(dev.id)
            }
        }

        // What remains in the map now are only the devices absent from the new key list.
        val activeLockIds = devices.keys.toList()
        activeLockIds.forEach {
            unsubscribeAllSubscription(it, connectionsSubscriptions)
            unsubscribeAllSubscription(it, sessionsSubscriptions)
            removeAllConnections(it)
        }
        devices.clear()

        // update devices

        for (key in keys) {
            // Each device is built fresh from its key, and only its state is carried over.
            val deviceDTO = Device(key)

            // Check for copy of stored state
            if (currentState.containsKey(deviceDTO.id)) {
                // Restore the state of a key in newly replaced storage
                var lastKnownState: LockDeviceState? = currentState[deviceDTO.id]?.state
                // Reached for new keys, which therefore start Unavailable.
                if (lastKnownState == null) {
                    lastKnownState = LockDeviceState.Unavailable
                }

                deviceDTO.state = lastKnownState
            }

            devices[deviceDTO.id] = deviceDTO

            val bletoothModel = deviceDTO.bluetooth

            // Rayonics cylinders are advertised under their lock id with the Rayonics transport
            // type.
            if (deviceDTO.bleRayonicsCylinder != null) {
                // use the lock id as the device name
                bletoothModel.name = deviceDTO.lockId
                bletoothModel.type = DeviceTransportType.Rayonics
            }

            bletoothModel.validFrom = deviceDTO.validFrom
            bletoothModel.validTill = deviceDTO.validTill

            transportToStart.add(bletoothModel)
        }

        // Runs against the new registry and the sessions that still exist, before the transport
        // receives the new models.
        updateScannerState()
        transportKit.update(transportToStart)
        // The distance monitor receives the full new device list.
        distanceMonitor.update(devices.values.toList())
    }

    /**
     * Can only stop the Bluetooth transport; it never starts it.
     */
    fun updateScannerState() {
        logger.warn("msg update scanner state: ${shouldKeepOnScanningBluetooth()}")
        if (shouldKeepOnScanningBluetooth() == false) {
            transportKit.bluetoothTransport.stop()
        }
    }

    companion object {
        private val logger = LoggerFactory.getLogger(CommunicationManager::class.java)
    }
}
