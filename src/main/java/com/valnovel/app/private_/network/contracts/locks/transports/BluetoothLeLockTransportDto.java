/*
 * Bluetooth LE transport: MAC address, device name, and service and characteristic UUIDs as
 * strings, on top of the inherited type.
 */
package com.valnovel.app.private_.network.contracts.locks.transports;

public class BluetoothLeLockTransportDto extends LockTransportDto {
    public String macAddress;
    public String serviceUuid;
    public String deviceName;
    public String charRssiUuid;
    public String charDataUuid;
}
