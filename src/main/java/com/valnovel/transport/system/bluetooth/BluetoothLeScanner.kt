/*
 * Wraps the platform BLE scanner to find nearby devices, classify each one by transport type and
 * publish it on `results`. Two public entry points, `scanNewDevice` and `updateFilterDeviceNames`,
 * each build scan filters and a type-classifier lambda and hand them to `startScan`. `startScan`
 * checks that the adapter and permissions are available, stops any running scan and registers a
 * callback. The callback feeds every usable result into `process`. `process` drops weak signals
 * and throttles repeated reports of an address through the shared cache. The `isStarted` flag
 * gates both `process` and `stop`, and `stop` also empties the cache.
 */
package com.valnovel.transport.system.bluetooth

import androidx.core.content.ContextCompat
import rx.subjects.PublishSubject

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.ParcelUuid
import android.util.Log

import com.valnovel.transport.sources.transports.models.BluetoothTransportModel
import com.valnovel.transport.sources.transports.models.DeviceTransportType

import io.sentry.android.core.SentryLogcatAdapter

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Holds at most one scan at a time. `callback` and `isStarted` describe the current scan. The
 * cache survives restarts made through `startScan` and is cleared only by `stop`.
 */
class BluetoothLeScanner(val context: Context) {
    /**
     * Resolved on first use, and null when the device has no Bluetooth adapter;
     * `checkBlePermission` treats that the same as Bluetooth being disabled.
     */
    private val bluetoothAdapter by lazy {
        val bluetoothManager = context
            .getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        bluetoothManager.adapter
    }
    /**
     * Null whenever the adapter is null, so the start and stop calls made through it then do
     * nothing.
     */
    private val bluetoothLeScanner by lazy { bluetoothAdapter?.bluetoothLeScanner }
    /**
     * Set by `startScan` and cleared by `stopScan`; the same instance must be given to the
     * platform stop call to end the scan it started.
     */
    private var callback: ScanCallback? = null

    private val isStarted: AtomicBoolean = AtomicBoolean()

    /**
     * Subscribers receive only devices emitted after they subscribe.
     */
    val results: PublishSubject<FoundBluetoothDevice> = PublishSubject.create()

    /**
     * Keyed by device address, it holds the last emitted device for each address; `process` reads
     * and writes it under `synchronized(cache)`.
     */
    private val cache = HashMap<String, FoundBluetoothDevice>()

    /**
     * Returns false when the adapter is missing or off. Below Android 12 it needs both `BLUETOOTH`
     * and `BLUETOOTH_ADMIN`; from 12 on it needs only `BLUETOOTH_SCAN`. It is rechecked in the
     * callbacks and in `process` because the state can change while a scan runs.
     */
    private fun checkBlePermission(): Boolean {
        return if (bluetoothAdapter == null || bluetoothAdapter?.isEnabled == false) {
            Log.i(TAG, "msg Bluetooth is not enabled")
            false
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.BLUETOOTH
            ) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.BLUETOOTH_ADMIN
                ) == PackageManager.PERMISSION_GRANTED
        } else ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.BLUETOOTH_SCAN
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * `getType` maps a device name and its advertised service UUIDs to a transport type, and each
     * entry point supplies its own mapping.
     */
    private fun startScan(
        scanFilterList: List<ScanFilter>,
        getType: ((String, List<ParcelUuid>) -> DeviceTransportType)
    ) {
        if (!checkBlePermission()) return

        // Stopping first ends the earlier scan before its callback reference is replaced.
        if (isStarted.get()) {
            stopScan()
        }

        // Set before the callback is registered so that `process` does not discard the first
        // results.
        isStarted.set(true)
        val scanSettings = ScanSettings.Builder()
            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build()

        callback = object : ScanCallback() {
            override fun onBatchScanResults(scanResults: List<ScanResult>) {
                if (!checkBlePermission()) return
                for (scanResult in scanResults) {

                    // Batched results without a scan record are skipped.
                    val scanRecord = scanResult.scanRecord ?: continue

                    val device = scanResult.device
                    val rssi = scanResult.rssi
                    // In batched results the name comes from the `BluetoothDevice`, whereas
                    // `onScanResult` takes it from the scan record.
                    val deviceName = scanResult.device.name

                    val list = scanResult.scanRecord?.serviceUuids?.toList() ?: listOf()
                    val type = getType(deviceName, list)
                    // The raw advertisement bytes, passed to `process` as `scanRecordByteArray`;
                    // an empty array is used if they are absent.
                    val manufacturerData = scanResult.scanRecord?.bytes ?: ByteArray(0)
                    process(device, rssi, type, manufacturerData, scanRecord)
                }
            }

            override fun onScanFailed(errorCode: Int) {
                SentryLogcatAdapter.i(TAG, "msg scan failed($errorCode)")
            }

            override fun onScanResult(callbackType: Int, scanResult: ScanResult) {
                val scanRecord = scanResult.scanRecord
                val scanDeviceName = scanRecord?.deviceName
                // Results without an advertised device name are dropped here, since `getType`
                // receives the name.
                if (!checkBlePermission() || scanRecord == null || scanDeviceName == null) return

                val device = scanResult.device
                val rssi = scanResult.rssi
                val list = scanResult.scanRecord?.serviceUuids?.toList() ?: listOf()
                val type = getType(scanDeviceName, list)
                val manufacturerData = scanResult.scanRecord?.bytes ?: ByteArray(0)
                process(device, rssi, type, manufacturerData, scanRecord)
            }
        }
        bluetoothLeScanner?.startScan(scanFilterList, scanSettings, callback)
    }

    private fun stopScan() {
        if (callback == null) {
            SentryLogcatAdapter.d(TAG, "msg stop scan failed - callback is null ")
            return
        }

        // A failed check is only logged, and the stop is still attempted.
        if (!checkBlePermission()) {
            SentryLogcatAdapter.d(TAG, "msg stop scan failed - permissions failed")
        }

        // `runCatching` swallows any exception from the platform stop, so the local state below is
        // still reset.
        runCatching { bluetoothLeScanner?.stopScan(callback) }
        callback = null
        isStarted.set(false)
        Log.i(TAG, "msg bleScanner stopped")
    }

    fun isStarted() = isStarted.get()

    /**
     * Called from the scan callbacks; the lock on the cache serialises concurrent calls.
     */
    fun process(
        device: BluetoothDevice,
        rssi: Int,
        type: DeviceTransportType,
        scanRecordByteArray: ByteArray,
        scanRecord: ScanRecord,
    ) {
        synchronized(cache) {
            // Results that arrive after `stop` are dropped.
            if (isStarted().not() || checkBlePermission().not()) return
            // Example: a result at rssi -95 is below -93 and is only logged, while one at -80
            // continues.
            if (rssi < MIN_SIGNIFICANT_RSSI_LIMIT) {
                Log.d(
                    TAG,
                    "msg found [${scanRecord.deviceName}] ${device.address} rssi = $rssi "
                        + "(to far away)"
                )
                return
            }

            val foundDevice = FoundBluetoothDevice(
                device,
                type,
                rssi,
                scanRecord.deviceName,
                device.address,
                scanRecordByteArray
            )

            // Emit a known device again only after MIN_UPDATE_TIMEOUT has passed since its last report
            val deviceFromCache = cache[foundDevice.address]
            // Example: if `occurredAt()` of the cached entry lies 600 ms back, the result is
            // suppressed; at 1,200 ms back, 1,200 > 1,000, so it is emitted.
            if (deviceFromCache == null
                || System.currentTimeMillis() - deviceFromCache.occurredAt() > MIN_UPDATE_TIMEOUT
            ) {
                results.onNext(foundDevice)
                // The cache is updated only on emission, so suppressed reports do not push the
                // throttling window forward.
                cache[foundDevice.address] = foundDevice

                Log.i(
                    TAG,
                    "msg found [${scanRecord.deviceName}] ${foundDevice.address} rssi = ${foundDevice.rssi}"
                        + " type = $type"
                )
            }
        }
    }

    /**
     * Matches any device that advertises either service UUID, whatever its name.
     */
    fun scanNewDevice() {
        Log.i(TAG, "msg start ScanNewDevice")
        val filters = listOf(
            ScanFilter.Builder()
                .setServiceUuid(ParcelUuid.fromString(RAYONICS_UUID))
                .build(),
            ScanFilter.Builder()
                .setServiceUuid(ParcelUuid.fromString(SMART_DOOR_UUID))
                .build(),
        )

        // A device advertising the `RAYONICS_UUID` service is typed `Rayonics`; every other match
        // is typed `Central`.
        return startScan(filters) { _, uuids ->
            if (uuids.contains(ParcelUuid.fromString(RAYONICS_UUID))) {
                DeviceTransportType.Rayonics
            } else {
                DeviceTransportType.Central
            }
        }
    }

    fun stop() {
        if (isStarted().not()) {
            SentryLogcatAdapter.d(TAG, "msg stop scan failed - is not started")
            return
        }
        // Emptying the cache lets the next scan emit every device at once.
        cache.clear()
        stopScan()
        Log.i(TAG, "msg isStopped")
    }

    /**
     * Builds one exact-name filter per model; an empty list stops the current scan instead of
     * starting one.
     */
    fun updateFilterDeviceNames(listDeviceNames: List<BluetoothTransportModel>) {
        if (listDeviceNames.isEmpty()) {
            stopScan()
            Log.d(TAG, "Transport list is empty")
            return
        }
        Log.i(TAG, "msg start defaultScan")
        val filters = listDeviceNames
            .map { ScanFilter.Builder().setDeviceName(it.name).build() }

        // Uses the type of the first model whose name equals the device name, or `Central` when
        // none matches.
        return startScan(filters) { deviceName, _ ->
            listDeviceNames.find { it.name == deviceName }?.type ?: DeviceTransportType.Central
        }
    }

    companion object {
        /**
         * Milliseconds that must pass before the same address is emitted again.
         */
        private const val MIN_UPDATE_TIMEOUT = 1_000L

        private const val TAG = "BluetoothLeScannerDEV"
        private const val MIN_SIGNIFICANT_RSSI_LIMIT = -93
        private const val RAYONICS_UUID = "0000ff12-0000-1000-8000-00805f9b34fb"
        private const val SMART_DOOR_UUID = "0bd51666-e7cb-469b-8e4d-2742f1ba77cc"
    }
}
