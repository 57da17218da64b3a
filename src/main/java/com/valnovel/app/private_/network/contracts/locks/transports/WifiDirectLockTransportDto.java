/*
 * Wi-Fi Direct transport: SSID, MAC address, password and host, each a plain string.
 */
package com.valnovel.app.private_.network.contracts.locks.transports;

public class WifiDirectLockTransportDto extends LockTransportDto {
    public String ssid;
    public String macAddress;
    public String password;
    public String host;
}
