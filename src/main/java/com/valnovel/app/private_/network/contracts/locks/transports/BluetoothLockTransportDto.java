/*
 * Bluetooth transport with a MAC address, a device name, and separate insecure and secure UUID
 * strings.
 */
package com.valnovel.app.private_.network.contracts.locks.transports;

public class BluetoothLockTransportDto extends LockTransportDto {
    public String macAddress;
    public String insecureUuid;
    public String secureUuid;
    public String deviceName;
}
