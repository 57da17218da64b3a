// Stand-in for a class of the BLE door-lock vendor SDK (com.valnovel) that the SDK files in src/main/java call and
// no file holds. See stubs/libs/com/valnovel/README.md.
package com.valnovel.support;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Bytes {
    private Bytes() {}

    /** Splits the bytes into chunks of at most size bytes, in order. */
    public static List<byte[]> split(byte[] bytes, int size) {
        List<byte[]> chunks = new ArrayList<>();
        for (int i = 0; i < bytes.length; i += size) chunks.add(Arrays.copyOfRange(bytes, i, Math.min(bytes.length, i + size)));
        return chunks;
    }
}
