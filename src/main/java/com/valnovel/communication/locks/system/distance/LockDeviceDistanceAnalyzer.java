/*
 * Tracks how far one Device is from the phone using the scanner connections that hold its signal
 * readings. update currently creates or removes only a BLE scanner, based on the device's
 * Bluetooth transport. getDistance gathers readings from every connection, keeps up to seven of
 * the newest that are no older than 20 seconds, puts them oldest first and passes them to one
 * shared LockDeviceAutoOpenStrategy, whose held spike state therefore carries over between calls.
 * With no connection or no fresh reading, Distance.Infinity is returned.
 */
package com.valnovel.communication.locks.system.distance;

import com.valnovel.communication.locks.sources.models.Device;
import com.valnovel.transport.sources.distance.Distance;
import com.valnovel.transport.sources.distance.DistanceMeasurement;
import com.valnovel.transport.sources.distance.scanners.ScannerConnection;
import com.valnovel.transport.sources.distance.scanners.ble.BleScannerConnection;
import com.valnovel.transport.sources.transports.models.BluetoothTransportModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class LockDeviceDistanceAnalyzer {
    private static final int LAST_MEASUREMENT_TIMEOUT = 20 * 1000;
    /**
     * Copy-on-write, so removeConnection can remove an entry while looping over it, and readers
     * see a snapshot.
     */
    private final List<ScannerConnection> connections = new CopyOnWriteArrayList<>();
    private final LockDeviceAutoOpenStrategy strategy = new LockDeviceAutoOpenStrategy();
    private String wifiMacAddress = "";
    private String wifiName = "";
    private String bluetoothMacAddress = "";
    private String bluetoothName = "";

    private final Device device;

    public LockDeviceDistanceAnalyzer(Device device) {
        this.device = device;
        // Runs at construction, so a BLE scanner exists from the start whenever the device has a
        // Bluetooth transport.
        update();
    }
    /**
     * Picks the newest reading up to seven times and removes each pick from the input, so the
     * caller's list is emptied as it goes. On equal times the later index wins because of >=.
     * Nulls are skipped in the comparison and dropped afterwards. The result is newest first and
     * may hold fewer than seven readings once stale ones are dropped; for example, from ten
     * readings the seven newest are taken, then any older than 20000 ms are removed.
     */
    private LinkedList<DistanceMeasurement> getLatestConnectionMeasurements( List<DistanceMeasurement> in) {
        List<DistanceMeasurement> list = new ArrayList<DistanceMeasurement>();
        for (int i = 0; i < 7; i++) {
            if (in.isEmpty())
                break;
            int index = 0;
            for (int j = 1; j<in.size(); j++) {
                if (in.get(j) !=null && in.get(index)!=null && in.get(j).occured >= in.get(index).occured) {
                    index = j;
                }
            }
            list.add(in.get(index));
            in.remove(index);
        }
        LinkedList<DistanceMeasurement> out = new LinkedList<>();
        for (DistanceMeasurement item : list) {
            if (item == null)
                continue;
            // Если после последнего замера прошло уже больше LAST_MEASUREMENT_TIMEOUT времени, то замер нужно исключить
            if (System.currentTimeMillis() - item.occured > LAST_MEASUREMENT_TIMEOUT) {
                continue;
            }
            out.add(item);
        }
        return out;
    }

    private LinkedList<DistanceMeasurement> getLatestMeasurements() {
        List<DistanceMeasurement> list = new ArrayList<DistanceMeasurement>();
        for (ScannerConnection connection : connections) {
            list.addAll(connection.getMeasurements());
        }
        return getLatestConnectionMeasurements(list);
    }

    /**
     * Matches the exact class only, so subclasses are not removed; only the first match is
     * removed.
     */
    private <T extends ScannerConnection> void removeConnection(Class<T> cls) {
        for (ScannerConnection connection : connections) {
            if (connection.getClass() == cls) {
                connections.remove(connection);
                break;
            }
        }
    }

    private void updateBle()
    {
        BluetoothTransportModel transport = device.getBluetooth();
        if (transport == null) {
            removeConnection(BleScannerConnection.class);
            return;
        }
        // An existing BLE connection is kept as is, even if the transport's name or MAC address
        // has since changed.
        BleScannerConnection conn = getConnection(BleScannerConnection.class);
        if (conn != null) {
            return;
        }
        BleScannerConnection connection;
        // An empty name falls back to lookup by MAC address.
        if (transport.name.isEmpty()) {
            connection = BleScannerConnection.getConnectionByMacAddress(transport.macAddress);
        } else {
            connection = BleScannerConnection.getConnectionByName(transport.name);
        }
        connections.add(connection);
        bluetoothMacAddress = transport.macAddress;
        bluetoothName = transport.name;
    }

    public void clear() {
        connections.clear();
    }

    /**
     * Exact class match, as in removeConnection; returns null when no such connection exists.
     */
    public <T extends ScannerConnection> T getConnection(Class<T> cls) {
        for (ScannerConnection connection : connections) {
            if (connection.getClass() == cls) {
                return cls.cast(connection);
            }
        }
        return null;
    }

    public Device getDevice() {
        return device;
    }

    public Distance getDistance() {
        if (connections.isEmpty()) {
            return Distance.Infinity;
        }
        List<DistanceMeasurement> measurements = getLatestMeasurements();
        if (measurements.isEmpty()) {
            return Distance.Infinity;
        }

        // The strategy expects the newest reading last.
        Collections.reverse(measurements);
        return strategy.getDistance(measurements);
    }

    public UUID getId() {
        return device.getId();
    }

    public Distance getRawBleOnlyDistance() {
        // Readings are gathered from every connection, not only BLE ones.
        List<DistanceMeasurement> list = new ArrayList<DistanceMeasurement>();
        for (ScannerConnection connection : connections) {
            list.addAll(connection.getMeasurements());
        }
        // Takes the first element of the newest-first list of up to 7 fresh readings and negates
        // its rssi.
        DistanceMeasurement item = getLatestConnectionMeasurements(list).peekFirst();
        if (item != null)
            return new Distance(-item.rssi);
        return Distance.Infinity;
    }

    public void update() {
        updateBle();
    }
}
