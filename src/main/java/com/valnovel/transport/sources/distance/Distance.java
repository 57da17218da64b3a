/*
 * Holds a distance reading: a scaled value with its raw source value, a direction of change, a
 * factor k and a time.
 */
package com.valnovel.transport.sources.distance;

public class Distance {

    public enum DistanceChange {
        LEAVE,
        STILL,
        NIGH
    }

    public static int MinValue = 0;
    public static int MaxValue = 1000;

    /**
     * Built at class load, so Infinity keeps 1000 even if MaxValue is reassigned later.
     */
    public static Distance Infinity = new Distance(MaxValue);
    public static Distance Zero = new Distance(0);

    public final int value;
    public final int rawVal;
    public DistanceChange distanceChange;
    public double k;
    public final long lastOccured;

    public Distance(int rawVal, int value, DistanceChange distanceChange, double k, long lastOccured) {
        this.value = value;
        this.k = k;
        this.rawVal = rawVal;
        this.distanceChange = distanceChange;
        this.lastOccured = lastOccured;
    }

    public Distance(int raw, int value) {
        // The shorter forms default to STILL, k 0.0 and time 0.
        this(raw, value, DistanceChange.STILL, 0.0, 0);
    }

    public Distance(int value) {
        this(0, value);
    }
}
