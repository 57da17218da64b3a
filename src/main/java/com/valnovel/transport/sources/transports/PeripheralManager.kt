/*
 * Runs the phone as a Bluetooth LE peripheral. A GATT server exposes one primary service with
 * three characteristics, and an advertiser broadcasts a per-instance service UUID so that centrals
 * can find it. A central first writes a model name to the lock-name characteristic. If a matching
 * BluetoothTransportModel is loaded and still valid, a DeviceConnection is created, stored under
 * the device address and emitted on peerFound. After that, reads and writes of the data
 * characteristic are routed to that connection's getDataChunk and onDataReceived. update() loads
 * the models, start() builds the server and advertising once models exist, and stop() tears
 * everything down; start, stop, createService and release are synchronized on the instance.
 */
package com.valnovel.transport.sources.transports

import androidx.core.content.ContextCompat
import rx.subjects.PublishSubject
import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattServer
import android.bluetooth.BluetoothGattServerCallback
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.AdvertiseCallback
import android.bluetooth.le.AdvertiseData
import android.bluetooth.le.AdvertiseSettings
import android.bluetooth.le.BluetoothLeAdvertiser
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.ParcelUuid
import com.valnovel.support.PeriodicalRunner
import com.valnovel.transport.sources.connections.DeviceConnection
import com.valnovel.transport.sources.connections.PeripheralConnection
import com.valnovel.transport.sources.connections.SmartDoorConnection
import com.valnovel.transport.sources.transports.models.BluetoothTransportModel
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import io.sentry.android.core.SentryLogcatAdapter
import rx.Observable
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

@SuppressLint("MissingPermission")
class PeripheralManager(private val context: Context) {

    companion object {
        /**
         * Model name that bypasses the validTill check in connectDevice and selects
         * SmartDoorConnection instead of PeripheralConnection.
         */
        const val DFLT_SMART_DOOR = "DFLT_SMART_DOOR"

        private val logger: Logger = LoggerFactory.getLogger(PeripheralManager::class.java)
        /**
         * Primary service hosting all three characteristics built in createService.
         */
        private val SERVICE_UUID =
            UUID.fromString("6167BF02-F407-43B1-8650-8FD06C7EEE5E")
        private val DATA_WORM_HOLE_UUID =
            UUID.fromString("e7add780-b042-4876-aae1-112855353cc1")
        private val MY_PERIPHERAL_NAME_UUID =
            UUID.fromString("5a1e6669-fa64-42aa-a822-1d6f53c8ccbd")
        private val AIRKEY_LOCK_NAME_UUID =
            UUID.fromString("10db85e9-b83b-4487-a75c-592f06b9e70d")
        /**
         * Template for the advertised service UUID; getServiceUuid overwrites its tail per
         * instance.
         */
        private val ADVERTISING_UUID = UUID.fromString("d77111ca-03e2-477e-97de-82198cd89123")

        // Replaces the last 4 characters of the advertising UUID with the peer id
        private fun getServiceUuid(peerUuid: String): ParcelUuid {
            // The UUID string is 36 characters, so the first 32 are kept and the 4-character
            // peerUuid is appended, giving another 36-character UUID. With peerUuid "3f9a", the
            // advertised UUID ends in "3f9a", which lets a scanner tell instances apart.
            return ParcelUuid.fromString(
                ADVERTISING_UUID.toString().substring(0, ADVERTISING_UUID.toString().length - 4) + peerUuid
            )
        }

        /**
         * Status code sent in place of GATT_SUCCESS whenever a request cannot be matched to a
         * model, characteristic or connection.
         */
        private const val ERROR_UNKNOWN_DEVICE_RESPONSE = 212
        /**
         * Shared zero-length payload for responses that carry no data.
         */
        private val EMPTY_DATA = ByteArray(0)
    }

    private var advertiser: BluetoothLeAdvertiser? = null
    /**
     * Set optimistically by startAdvertising and then corrected by advertisingCallback once the
     * stack reports success or failure.
     */
    private var advertiserIsStarted = false
    private var btGattServer: BluetoothGattServer? = null
    /**
     * The first 4 characters of a random UUID are hex digits, so this is a 4-character lowercase
     * hex id that is fixed for the life of the instance.
     */
    private val peerUuid = UUID.randomUUID().toString().substring(0, 4).lowercase(Locale.getDefault())
    /**
     * Returned on reads of the name characteristic; the six-character prefix plus peerUuid makes
     * it 10 bytes.
     */
    private val peerName = "airkey$peerUuid"

    /**
     * Keyed by device address; disconnect and release stop and drop entries.
     */
    private val scanSchedulers = ConcurrentHashMap<String, PeriodicalRunner>()
    /**
     * Active connections keyed by device address, filled by connectDevice and looked up on every
     * data read or write.
     */
    private val connections = ConcurrentHashMap<String, DeviceConnection>()
    /**
     * Devices the GATT server reported as connected but which have not yet written data; release
     * cancels each one.
     */
    private val connectingDevices: MutableSet<BluetoothDevice> = CopyOnWriteArraySet()
    private val addressToNameMap = ConcurrentHashMap<String, String>() // address to model name

    private val transportModels = ConcurrentHashMap<String, BluetoothTransportModel>() // name to model

    /**
     * Lifecycle guard read by start, stop and update.
     */
    private var state: State = State.Stopped

    /**
     * Emits each connection created by connectDevice; subscribers only see connections made after
     * they subscribe.
     */
    private val peerFoundSubject: PublishSubject<DeviceConnection> = PublishSubject.create()
    val peerFound: Observable<DeviceConnection>
        get() = peerFoundSubject

    fun advertiseIsStarted(): Boolean = advertiserIsStarted

    /**
     * Keeps advertiserIsStarted in step with the stack's answer to startAdvertising.
     */
    private val advertisingCallback: AdvertiseCallback = object : AdvertiseCallback() {
        override fun onStartFailure(errorCode: Int) {
            super.onStartFailure(errorCode)
            advertiserIsStarted = false

            logger.warn("starting error $errorCode")
            // Only an internal error tears the whole manager down; other failure codes just clear
            // the flag and leave the GATT server running.
            when (errorCode) {
                ADVERTISE_FAILED_INTERNAL_ERROR -> stop()
                else -> {}
            }
        }

        override fun onStartSuccess(settingsInEffect: AdvertiseSettings) {
            super.onStartSuccess(settingsInEffect)
            advertiserIsStarted = true
        }
    }

    /**
     * Callbacks from the GATT server, which each delegate to one of the handle* methods below.
     */
    private val gattServerCallback: BluetoothGattServerCallback = object : BluetoothGattServerCallback() {
        override fun onConnectionStateChange(device: BluetoothDevice, status: Int, newState: Int) {
            // On Android 12 and later, callbacks are ignored while BLUETOOTH_CONNECT is not
            // granted, because device.name needs it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    return
                }
            }
            log(device, "connection changed status=$status newState=$newState ${device.name}")
            // STATE_CONNECTED marks the device as connecting; any other state fully disconnects
            // it.
            handleConnectionChange(device, newState)
        }

        override fun onServiceAdded(status: Int, service: BluetoothGattService) {
            logger.warn("service added: " + service.uuid + " status=" + status)
        }

        override fun onCharacteristicWriteRequest(
            device: BluetoothDevice,
            requestId: Int,
            characteristic: BluetoothGattCharacteristic,
            preparedWrite: Boolean,
            responseNeeded: Boolean,
            offset: Int,
            value: ByteArray
        ) {
            log(device, "write characteristic " + characteristic.uuid + " value=" + String(value))
            // Prepared-write flags are not checked; offset is only echoed back in the response.
            handleCharacteristicWrite(device, requestId, offset, characteristic, value)
        }

        override fun onExecuteWrite(device: BluetoothDevice, requestId: Int, execute: Boolean) {
            log(device, "execute write")
        }

        override fun onCharacteristicReadRequest(
            device: BluetoothDevice,
            requestId: Int,
            offset: Int,
            characteristic: BluetoothGattCharacteristic
        ) {
            log(device, "read characteristic " + characteristic.uuid + " value=" + (characteristic.value?.let { String(it) } ?: "''"))
            // The value logged above is the characteristic's stored value, not the bytes that
            // handleCharacteristicRead actually sends.
            handleCharacteristicRead(device, requestId, offset, characteristic)
        }
    }

    /**
     * Handles a write to the lock-name characteristic, where value is the model name as bytes.
     * Returns true only when a model is found and accepted, which tells handleCharacteristicWrite
     * to answer GATT_SUCCESS.
     */
    private fun connectDevice(device: BluetoothDevice, value: ByteArray): Boolean {
        val modelName = String(value)
        val model = transportModels[modelName]
        if (model == null) {
            log(device, "write characteristic: model $modelName not found")
            return false
        }

        if (model.name == DFLT_SMART_DOOR) {
            log(device, "found ${DFLT_SMART_DOOR}")
        } else {
            // A model must remain valid for at least another minute. For example, with now =
            // 1,000,000 ms and validTill = 1,050,000 ms, 1,050,000 < 1,060,000, so the device is
            // rejected.
            if (model.validTill.time < System.currentTimeMillis() + 60_000) {
                log(device, "write characteristic: model $modelName validTill and validFrom invalid")
                return false
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
            && ContextCompat.checkSelfPermission(context.applicationContext, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED
        ) {
            // The server-side connect call is made only on API 31 and above with BLUETOOTH_CONNECT
            // granted.
            btGattServer?.connect(device, false)
        }

        addressToNameMap[device.address] = modelName

        // Both connection types get a callback that routes their own disconnect requests back into
        // this manager's disconnect.
        val connection = if (modelName == DFLT_SMART_DOOR) {
            SmartDoorConnection(
                { disconnectedDevice, reason -> disconnect(disconnectedDevice, reason) },
                device,
                modelName,
                peerName
            )
        } else {
            PeripheralConnection(
                { disconnectedDevice, reason -> disconnect(disconnectedDevice, reason) },
                device,
                modelName,
                peerName
            )
        }

        log(device, "write characteristic: model found: $connection")
        // A repeat write from the same address replaces the stored connection.
        connections[device.address] = connection
        peerFoundSubject.onNext(connection)

        log(device, "write characteristic: connectingDevices to gatt: $connection")
        return true
    }

    /**
     * Synchronized so that start and update cannot build two servers at once.
     */
    @Synchronized
    private fun createService(): Boolean {
        // Data characteristic: readable and writable, carrying the payload exchanged with the
        // DeviceConnection.
        val btServiceData = BluetoothGattCharacteristic(
            DATA_WORM_HOLE_UUID,
            BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_READ,
            BluetoothGattCharacteristic.PERMISSION_WRITE or BluetoothGattCharacteristic.PERMISSION_READ
        )

        // Read-only characteristic answered with peerName plus the newest pacs code.
        val btServiceRead = BluetoothGattCharacteristic(
            MY_PERIPHERAL_NAME_UUID,
            BluetoothGattCharacteristic.PROPERTY_READ,
            BluetoothGattCharacteristic.PERMISSION_READ
        )

        // Write-only characteristic that receives the model name and triggers connectDevice.
        val btServiceConfig = BluetoothGattCharacteristic(
            AIRKEY_LOCK_NAME_UUID,
            BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE
        )

        if (btGattServer != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && ContextCompat.checkSelfPermission(context.applicationContext, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
            // Any existing server is closed before a new one is opened, so at most one server is
            // held in btGattServer.
            btGattServer!!.close()
        }
        val bluetoothManager = context.applicationContext.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
            && ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED
        ) {
            return false
        }

        // gattServerCallback is registered here, so no request callbacks arrive before this point.
        btGattServer = bluetoothManager.openGattServer(context.applicationContext, gattServerCallback)
        // A null server means the adapter could not open one, so everything is torn down and
        // start/update skip advertising.
        if (btGattServer == null) {
            stop()
            return false
        }
        val btService = BluetoothGattService(
            SERVICE_UUID,
            BluetoothGattService.SERVICE_TYPE_PRIMARY
        )
        // Add characteristic to the service
        btService.addCharacteristic(btServiceData)
        btService.addCharacteristic(btServiceRead)
        btService.addCharacteristic(btServiceConfig)

        //Add the service to open GATTServer
        btGattServer?.addService(btService)
        return true
    }

    /**
     * Name reads get peerName plus a pacs code. Any other characteristic is served from the
     * device's connection, and unknown devices are disconnected.
     */
    private fun handleCharacteristicRead(
        device: BluetoothDevice,
        requestId: Int,
        offset: Int,
        characteristic: BluetoothGattCharacteristic
    ) {
        if (btGattServer == null) {
            logger.error("gatt service is died")
            return
        }

        var sentBytes = peerName.toByteArray()
        if (characteristic.uuid == MY_PERIPHERAL_NAME_UUID) {
            log(device, "read characteristic: my name is $peerName")
            // Appends the pacs code of the most recently created model to the peer name
            var pacsCode: ByteArray = sentBytes
            // First pass: lastCreated becomes the largest created time among models with a
            // non-empty pacsCode; it stays 0 if none has created > 0.
            var lastCreated = 0L
            transportModels.values.forEach {
                if (it.created > lastCreated && it.pacsCode.isNotEmpty()) {
                    lastCreated = it.created
                }
            }

            // Second pass: appends the pacsCode of every model whose created equals lastCreated,
            // so models that tie are all appended in map order. Example: a 10-byte name plus a
            // 3-byte code gives 13 bytes.
            transportModels.values.forEach {
                if (it.pacsCode.isNotEmpty()) {
                    val bytes = ByteArray(pacsCode.size + it.pacsCode.size)
                    if (it.created == lastCreated) {
                        pacsCode.forEachIndexed { index, byte ->
                            bytes[index] = byte
                        }
                        it.pacsCode.forEachIndexed { index, byte ->
                            bytes[index + pacsCode.size] = byte
                        }
                        pacsCode = bytes
                    }
                }
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && ContextCompat.checkSelfPermission(context.applicationContext, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
            // Long reads arrive with increasing offsets, so the tail from offset onward is sent;
            // an offset past the end yields an empty array.
            btGattServer!!.sendResponse(
                device,
                requestId,
                BluetoothGatt.GATT_SUCCESS,
                offset,
                pacsCode.sliceArray(offset until pacsCode.size)
            )
            return
        }

        // Reads of any other characteristic need a connection registered by connectDevice.
        val connection = connections[device.address]
        if (connection == null) {
            log(device, "read characteristic: ERROR_UNKNOWN_DEVICE_RESPONSE")
            disconnect(device, "ERROR_UNKNOWN_DEVICE_RESPONSE")
            return
        }
        // The whole chunk is returned whatever the offset; only these two connection types produce
        // data.
        sentBytes = when (connection) {
            is PeripheralConnection -> connection.getDataChunk()
            is SmartDoorConnection -> connection.getDataChunk()
            else -> EMPTY_DATA
        }
        btGattServer?.sendResponse(
            device,
            requestId,
            BluetoothGatt.GATT_SUCCESS,
            offset,
            sentBytes
        )
    }

    /**
     * Writes to the lock-name characteristic register the device. Writes to the data
     * characteristic feed its connection, and any other write is refused with
     * ERROR_UNKNOWN_DEVICE_RESPONSE.
     */
    private fun handleCharacteristicWrite(
        device: BluetoothDevice,
        requestId: Int,
        offset: Int,
        characteristic: BluetoothGattCharacteristic,
        value: ByteArray
    ) {
        if (btGattServer == null) {
            logger.error("gatt service is died")
            return
        }
        if (characteristic.uuid == AIRKEY_LOCK_NAME_UUID) {
            if (connectDevice(device, value)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                    && ContextCompat.checkSelfPermission(context.applicationContext, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED
                ) {
                    return
                }
                btGattServer?.sendResponse(
                    device,
                    requestId,
                    BluetoothGatt.GATT_SUCCESS,
                    offset,
                    EMPTY_DATA
                )
            } else {
                btGattServer?.sendResponse(
                    device,
                    requestId,
                    ERROR_UNKNOWN_DEVICE_RESPONSE,
                    offset,
                    EMPTY_DATA
                )
            }
            return
        }
        // Past this point the only characteristic accepted is the data characteristic.
        if (characteristic.uuid != DATA_WORM_HOLE_UUID) {
            btGattServer!!.sendResponse(
                device,
                requestId,
                ERROR_UNKNOWN_DEVICE_RESPONSE,
                offset,
                EMPTY_DATA
            )
            return
        }

        // Data writes without a prior successful model-name write are refused, but the device is
        // left connected.
        val connection = connections[device.address]
        if (connection == null) {
            btGattServer?.sendResponse(
                device,
                requestId,
                ERROR_UNKNOWN_DEVICE_RESPONSE,
                offset,
                EMPTY_DATA
            )
            return
        }
        // Payload handling is left to the connection; other DeviceConnection types drop the data.
        when (connection) {
            is PeripheralConnection -> connection.onDataReceived(value)
            is SmartDoorConnection -> connection.onDataReceived(value)
            else -> {}
        }
        // The first data write ends the connecting phase, so release will no longer cancel the
        // device from connectingDevices.
        connectingDevices.remove(device)

        try {
            // Delays the GATT response by 30 ms after onDataReceived has run.
            Thread.sleep(30)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }

        val SUCCESS = "".toByteArray()
        btGattServer!!.sendResponse(
            device,
            requestId,
            BluetoothGatt.GATT_SUCCESS,
            offset,
            SUCCESS
        )
    }

    /**
     * Drives connectingDevices from the server's connection events; every non-connected state goes
     * through the full disconnect path.
     */
    private fun handleConnectionChange(device: BluetoothDevice, newState: Int) {
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            // Add the device to the connecting devices list
            connectingDevices.add(device)
        } else {
            disconnect(device, "ConnectionStateChanged")
        }
    }

    private fun log(device: BluetoothDevice, message: String) {
        logger.warn("[${device.address}] $message")
    }

    /**
     * Synchronized teardown shared by stop and update: schedulers first, then connections, then
     * devices still connecting, and finally the server itself.
     */
    @Synchronized
    private fun release(reason: String) {
        scanSchedulers.values.forEach { it.stop() }
        scanSchedulers.clear()
        connections.values.forEach { it.disconnect(reason) }
        connections.clear()
        if (btGattServer != null) {
            // Disconnect all devices that are currently in connecting or active state
            for (device in connectingDevices) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                    && ContextCompat.checkSelfPermission(context.applicationContext, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED
                ) {
                    return
                }
                // Devices that have already sent data were removed from connectingDevices, so only
                // connections.disconnect above covers them.
                btGattServer!!.cancelConnection(device)
            }

            // Clear the connecting devices list
            connectingDevices.clear()
            btGattServer?.clearServices()
            btGattServer?.close()
            btGattServer = null
        }
    }

    /**
     * Public, and also called by the connection callbacks and by connection-state changes.
     * Repeated calls are harmless for the maps, because each remove returns null the second time.
     */
    fun disconnect(device: BluetoothDevice, reason: String) {
        if (btGattServer != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && ContextCompat.checkSelfPermission(context.applicationContext, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
            btGattServer?.cancelConnection(device)
        }

        // Bookkeeping is cleaned up even when no server exists.
        connectingDevices.remove(device)
        val address = device.address
        scanSchedulers.remove(address)
            ?.stop()
        connections.remove(address)
            ?.disconnect(reason)
    }

    /**
     * Only acts from Stopped or Stopping, so repeated start calls are ignored.
     */
    @Synchronized
    fun start() {
        if (state != State.Starting && state != State.Started) {
            this.state = State.Starting
            logger.warn("start")
            // With no models, the state stays Starting; a later update() then sees Starting and
            // builds the server and advertising.
            if (transportModels.isEmpty()) {
                return
            }
            if (createService()) {
                logger.warn("btGattServer created")

                startAdvertising()
                logger.warn("advertisement started")
            }
        }
    }

    /**
     * Restarts advertising from scratch, which makes it safe to call while already advertising.
     */
    fun startAdvertising() {
        stopAdvertising()

        // Set before the request; advertisingCallback clears it again on failure.
        advertiserIsStarted = true
        val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        val bluetoothAdapter = bluetoothManager.adapter
        advertiser = bluetoothAdapter.getBluetoothLeAdvertiser()
        // A timeout of 0 means advertising has no time limit. Connectable is required so centrals
        // can open the GATT server.
        val settings = AdvertiseSettings.Builder()
            .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_BALANCED)
            .setConnectable(true)
            .setTimeout(0)
            .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH)
            .build()
        // Only the per-instance service UUID is advertised; the GATT service UUID is discovered
        // after connecting.
        val advertiseData = AdvertiseData.Builder()
            .addServiceUuid(getServiceUuid(peerUuid))
            .build()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
            && ContextCompat.checkSelfPermission(
                context.applicationContext,
                Manifest.permission.BLUETOOTH_ADVERTISE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            SentryLogcatAdapter.i("peripheralManager", "CAN'T ADVERTISE CUZ NO PERMISSION FOR")
            return
        }
        SentryLogcatAdapter.i("peripheralManager", "START ADVERTISING")
        advertiser?.startAdvertising(settings, advertiseData, advertisingCallback)
    }

    /**
     * Returns early when already Stopped. While tearing down, the state reads Stopping.
     */
    @Synchronized
    fun stop() {
        if (state == State.Stopped) {
            return
        }

        this.state = State.Stopping

        stopAdvertising()
        release("stop")

        this.state = State.Stopped
        logger.warn("stopped")
    }

    /**
     * Any exception from the stack is swallowed, so callers can always invoke this before
     * restarting.
     */
    fun stopAdvertising() {
        advertiserIsStarted = false
        if (advertiser != null) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                    && ContextCompat.checkSelfPermission(
                        context.applicationContext,
                        Manifest.permission.BLUETOOTH_ADVERTISE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return
                }
                SentryLogcatAdapter.d("peripheralManager", "STOP ADVERTISING")
                // The same callback instance passed to startAdvertising identifies which
                // advertisement to stop.
                advertiser?.stopAdvertising(advertisingCallback)
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Replaces the whole model set. Models sharing a name collapse to the last one in the list.
     */
    fun update(models: List<BluetoothTransportModel>) {
        logger.warn("update transportModels  state - ${state.name}")
        transportModels.clear()
        models.forEach { model ->
            transportModels[model.name] = model
        }

        // A running or pending manager is rebuilt: every current connection is dropped with reason
        // "update" and a fresh server and advertisement are created for the new models.
        when (state) {
            State.Started, State.Starting -> {
                stopAdvertising()
                release("update")
                if (createService()) {
                    startAdvertising()
                }
            }
            else -> {}
        }
    }

    /**
     * Lifecycle states read by start, stop and update.
     */
    private enum class State {
        Starting, Started, Stopping, Stopped
    }
}
