/*
 * Byte output endpoint that accepts data from a Buffer2, with a timeout, flush and close.
 */
package io.buffers;

import java.io.Closeable;
import java.io.Flushable;

public interface Sink extends Closeable, Flushable {
    void write2(Buffer2 source, long byteCount);

    @Override
    void flush();

    Timeout timeout();

    /**
     * Redeclared without IOException, so callers of close need not catch a checked exception.
     */
    @Override
    void close();
}
