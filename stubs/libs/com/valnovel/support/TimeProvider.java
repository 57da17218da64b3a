// Stand-in for a class of the BLE door-lock vendor SDK (com.valnovel) that the SDK files in src/main/java call and
// no file holds. See stubs/libs/com/valnovel/README.md.
package com.valnovel.support;

/** The lock protocol's clock: seconds since 2015-01-01 00:00 UTC. */
public final class TimeProvider {
    private static final long EPOCH_2015_MS = 1420070400000L;

    private TimeProvider() {}

    public static int nowSince2015() {
        return (int) ((System.currentTimeMillis() - EPOCH_2015_MS) / 1000);
    }
}
