/*
 * Byte sink contract with a Buffer2 behind it: writers for bytes, strings and numbers return
 * BufferedSink, so calls can be chained, and it doubles as a NIO WritableByteChannel.
 */
package io.buffers;

import java.nio.channels.WritableByteChannel;

public interface BufferedSink extends Sink, WritableByteChannel {
    BufferedSink write(ByteString byteString);

    BufferedSink write(byte[] source, int offset, int byteCount);

    long writeAll(Source source);

    BufferedSink writeDecimalLong(long v);

    BufferedSink emitCompleteSegments();

    BufferedSink emit();

    /**
     * Redeclared without a throws clause, so implementations cannot throw a checked IOException
     * from flush.
     */
    @Override
    void flush();

    BufferedSink writeUtf8(String str);

    BufferedSink write(byte[] source);

    BufferedSink writeInt(int i);

    BufferedSink writeShort(int s);

    BufferedSink writeString(String str, int beginIndex, int endIndex);

    BufferedSink writeLongLe(long v);

    Buffer2 getBuffer();

    BufferedSink writeByte(int b);
}
