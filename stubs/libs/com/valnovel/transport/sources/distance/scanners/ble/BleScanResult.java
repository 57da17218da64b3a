// Stand-in for a class of the BLE door-lock vendor SDK (com.valnovel) that the SDK files in src/main/java call and
// no file holds: a BLE scan result of the vendor's scanner (its signal strength). See stubs/libs/com/valnovel/README.md.
package com.valnovel.transport.sources.distance.scanners.ble;

public final class BleScanResult {
    public final int rssi;

    public BleScanResult(int rssi) {
        this.rssi = rssi;
    }
}
