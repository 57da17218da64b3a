/*
 * Turns each BLE scan result into a BLE distance measurement and adds it to the inherited buffer.
 * A reading is skipped when its rssi equals the last buffered one and its occured value is less
 * than 2000 away from that one. Instances come only from the two static factories, and each
 * factory fills one identifier and leaves the other as an empty string.
 */
package com.valnovel.transport.sources.distance.scanners.ble;

import com.valnovel.transport.sources.distance.DistanceMeasurement;
import com.valnovel.transport.sources.distance.scanners.DistanceScannerType;
import com.valnovel.transport.sources.distance.scanners.ScannerConnection;

public class BleScannerConnection extends ScannerConnection {
    public final String macAddress;
    public final String name;

    private BleScannerConnection(String address, String name) {
        this.macAddress = address;
        this.name = name;
    }

    public void add(BleScanResult bleScanResult) {
        DistanceMeasurement measurement =
                new DistanceMeasurement(DistanceScannerType.Ble, bleScanResult.rssi);

        // A null last entry means the buffer has nothing to compare against, so the measurement is
        // always added.
        DistanceMeasurement last = buffer.getLast();

        if (last == null) {
                add(measurement);
        }
        else {
            boolean measurementEquality = measurement.rssi == last.rssi;
            // Example: last occured 1000, new 2500 gives a difference of 1500, so an equal rssi is
            // dropped as a duplicate; a new one at 3100 is kept.
            boolean timeEquality = Math.abs(measurement.occured - last.occured) < 2000L;
            boolean measurementIsDuplicate = measurementEquality && timeEquality;

            if (!measurementIsDuplicate) {
                add(measurement);
            }
        }
    }

    public static BleScannerConnection getConnectionByMacAddress (String address) {
        return new BleScannerConnection(address, "");
    }

    public static BleScannerConnection getConnectionByName (String name) {
        return new BleScannerConnection("", name);
    }
}
