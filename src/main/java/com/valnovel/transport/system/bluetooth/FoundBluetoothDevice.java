/*
 * Snapshot of one Bluetooth discovery result: device handle, transport type, signal strength,
 * name, address and raw scan record, stamped with the wall-clock time when it was built. Only code
 * in the same package can construct one. The fields are final, and the getters return them as
 * stored; the scan record array is handed out without a copy.
 */
package com.valnovel.transport.system.bluetooth;

import android.bluetooth.BluetoothDevice;

import com.valnovel.transport.sources.transports.models.DeviceTransportType;

public class FoundBluetoothDevice {
    private final BluetoothDevice device;
    private final DeviceTransportType type;
    private final int rssi;
    private final String address;
    private final String name;
    private final long _occurred;
    private final byte[] scanRecord;

    FoundBluetoothDevice(BluetoothDevice device, DeviceTransportType type, int rssi, String name, String address, byte[] scanRecord) {
        this.device = device;
        this.type = type;
        this.rssi = rssi;
        this.name = name;
        this.address = address;
        // The time comes from construction, in milliseconds since the epoch, not from the scan
        // itself.
        this._occurred = System.currentTimeMillis();
        this.scanRecord = scanRecord;
    }

    public String getAddress() {
        return address;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public String getName() {
        return name;
    }

    public int getRssi() {
        return rssi;
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }

    public DeviceTransportType getType() {
        return type;
    }

    public long occurredAt() {
        return this._occurred;
    }
}
