/*
 * Byte input endpoint that reads into a Buffer2, with a timeout and close.
 */
package io.buffers;

import java.io.Closeable;

public interface Source extends Closeable {
    long read(Buffer2 sink, long byteCount);

    Timeout timeout();

    @Override
    void close();
}
