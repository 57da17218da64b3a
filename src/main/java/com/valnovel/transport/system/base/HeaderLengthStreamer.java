/*
 * Writes and reads length-prefixed frames, each a four-byte little-endian payload length followed
 * by the payload. Writers build the whole frame in memory and send it with one write and a flush.
 * The reader first collects the full header and rejects lengths outside 1 to 1 MiB, then fills a
 * RawMessage chunk by chunk. If the message has been open more than 10 seconds when a chunk
 * arrives, that chunk alone is parsed again as a fresh block of frames instead of being appended.
 */
package com.valnovel.transport.system.base;

import com.valnovel.transport.sources.messages.RawMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class HeaderLengthStreamer {

    private static final Logger logger = LoggerFactory.getLogger(HeaderLengthStreamer.class);

    private static final int HeaderLengthInBytes = 4;

    private static final int MaxMessageLength = 1024 * 1024;

    private boolean IsInvalidMessageLength(int readBytes) {
        return readBytes > MaxMessageLength || readBytes < 1;
    }

    public static byte[] createBinaryMessage(byte[] data) throws IOException {
        byte[] header = intToByteArray(data.length);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        stream.write(header);
        stream.write(data);

        return stream.toByteArray();
    }

    /**
     * The message bytes go ahead of the header, and the header counts only data, so the frame does
     * not record the prefix length.
     */
    public static byte[] createBinaryMessage(byte[] data, byte[] message) throws IOException {
        byte[] header = intToByteArray(data.length);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        stream.write(message);
        stream.write(header);
        stream.write(data);

        return stream.toByteArray();
    }

    // Little-endian length header
    private static int byteArrayToInt(byte[] b) {
        int low = b[0] & 0xFF | (b[1] & 0xFF) << 8 | (b[2] & 0xFF) << 16;
        return b[3] << 24 | low;
    }

    public static byte[] intToByteArray(int i) {
        final byte[] test = new byte[4];
        // Example: 300 (0x12C) becomes 0x2C 0x01 0x00 0x00, the order that byteArrayToInt reads
        // back.
        test[0] = (byte)(i & 0xFF);
        test[1] = (byte)(i >>> 8 & 0xFF);
        test[2] = (byte)(i >>> 16 & 0xFF);
        test[3] = (byte)(i >>> 24 & 0xFF);

        return test;
    }

    public static void write(OutputStream stream, byte[] data) throws IOException {
        byte[] binaryMessage = createBinaryMessage(data);
        stream.write(binaryMessage);
        stream.flush();
    }

    /**
     * Loops because a stream read may return fewer than four bytes. For example, reads of 1 and
     * then 3 bytes fill offset 0 and then offsets 1 to 3.
     */
    public static int readExpectedLength(InputStream stream) throws IOException {
        byte[] lengthBuffer = new byte[HeaderLengthInBytes];
        int leftHeader = HeaderLengthInBytes;
        int offset = 0;
        while (leftHeader > 0) {
            int count = stream.read(lengthBuffer, offset, leftHeader);
            // End of stream gives length 0, which the caller treats as an invalid length.
            if (count <= 0) {
                return 0;
            }
            offset += count;
            leftHeader -= count;
        }

        return byteArrayToInt(lengthBuffer);
    }

    private List<RawMessage> readMessages(InputStream stream) throws IOException {
        int expectedLength = readExpectedLength(stream);
        if (IsInvalidMessageLength(expectedLength)) {
            return Collections.emptyList();
        }

        RawMessage message = RawMessage.create(expectedLength);

        if (message == null) {
            return Collections.emptyList();
        }

        // Each read asks only for the remaining bytes, so it never consumes the next frame's
        // header. Example: for a 10-byte payload, a first read of 6 leaves a request of 4.
        byte[] buffer = new byte[message.requiredBytes()];

        while (!message.isCompleted()) {
            int length = stream.read(buffer, 0, message.requiredBytes());

            // End of stream, or an empty read partway through the payload, drops the partial
            // message and returns an empty list.
            if (length <= 0) {
                return Collections.emptyList();
            }

            // Trims the chunk to the bytes actually read, because append copies the whole array it
            // is given.
            byte[] payload = Arrays.copyOf(buffer, length);

            // The check runs after a chunk is read, so readAll treats that chunk as if it began
            // with a header, and the bytes gathered earlier are not returned.
            if (message.isExpired()) {
                return RawMessage.readAll(payload);
            }

            message.append(payload);
        }

        return Arrays.asList(message);
    }

    public List<RawMessage> read(InputStream stream) throws IOException {
        return readMessages(stream);
    }
}
