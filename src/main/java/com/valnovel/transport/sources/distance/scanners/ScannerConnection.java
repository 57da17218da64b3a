/*
 * Keeps the seven most recent measurements for one scanner connection in a circular buffer.
 */
package com.valnovel.transport.sources.distance.scanners;

import com.valnovel.support.buffers.CircularBuffer;
import com.valnovel.transport.sources.distance.DistanceMeasurement;

import java.util.List;

public class ScannerConnection {
    public final int MaxPackets = 7;
    public CircularBuffer<DistanceMeasurement> buffer;

    public ScannerConnection() {
        buffer = new CircularBuffer<>(MaxPackets);
    }

    /**
     * Once seven are held, each add evicts the oldest.
     */
    protected void add(DistanceMeasurement dm) {
        buffer.add(dm);
    }

    /**
     * Returns a copy ordered from oldest to newest.
     */
    public List<DistanceMeasurement> getMeasurements() {
        return buffer.getAll();
    }
}
