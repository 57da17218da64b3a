/*
 * Byte source contract backed by a Buffer2 and also usable as a NIO ReadableByteChannel: it reads
 * fixed-size numbers, decimal text, strings and byte arrays, searches for bytes, and offers
 * peeking and skipping.
 */
package io.buffers;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSource extends Source, ReadableByteChannel {
    int readInt();

    /**
     * EOFException here and on the reads below is a checked IOException, so callers must catch or
     * declare it.
     */
    long readDecimalLong() throws EOFException;

    byte[] readByteArray(long j);

    String readUtf8();

    long readAll(Sink sink);

    void require(long byteCount);

    long findByteString(ByteString bytes);

    String readUtf8Bytes(long n);

    ByteString readByteString(long byteCount);

    InputStream inputStream();

    boolean exhausted();

    boolean rangeEquals(long offset, ByteString bytes);

    BufferedSource peek();

    short readShort() throws EOFException;

    long readLong() throws EOFException;

    byte readByte();

    String readUtf8Chars(long byteCount);

    void readFully(byte[] sink) throws EOFException;

    boolean request(long byteCount);

    void skip(long byteCount);

    short readShortLe() throws EOFException;

    int select(Options options);

    /**
     * Takes the charset explicitly, unlike readUtf8, which takes none.
     */
    String readString(Charset charsets);

    int readIntLe();

    long indexOfByteString(ByteString bytes);

    long indexOfByte(byte b, long fromIndex, long toIndex);

    Buffer2 getBuffer();

    String readUtf8Line();

    long readLongLe() throws EOFException;

    void readTo(Buffer2 sink, long byteCount) throws EOFException;
}
