/*
 * Records one signal strength reading from a Wi-Fi or BLE scanner, stamped with the wall-clock
 * time in milliseconds at construction.
 */
package com.valnovel.transport.sources.distance;

import com.valnovel.transport.sources.distance.scanners.DistanceScannerType;

public class DistanceMeasurement {
    public final int rssi;
    public final long occured;
    public final DistanceScannerType scannerType;

    public DistanceMeasurement(DistanceScannerType scannerType, int rssi) {
        occured = System.currentTimeMillis();
        this.scannerType = scannerType;
        this.rssi = rssi;
    }
}
