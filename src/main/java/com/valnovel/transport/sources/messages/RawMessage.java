/*
 * Holds one length-prefixed message while its payload is gathered, either from a stream piece by
 * piece through read or from a byte block through readAll. A block holds back-to-back frames, each
 * a four-byte little-endian length followed by that many payload bytes. The expected length is
 * fixed at creation and must lie between 1 and 1 MiB. readBytes counts the bytes filled so far,
 * and isCompleted reports when it reaches the expected length. The creation time is kept so
 * isExpired can report a message that has been open longer than 10 seconds.
 */
package com.valnovel.transport.sources.messages;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RawMessage {
    private final byte[] buffer;

    private final int expectedLength;

    private int readBytes = 0;

    private final long startedAt;

    private static final int MaxMessageLength = 1024 * 1024;
    private static final int HeaderLengthInBytes = 4;
    private static long Timeout10sec = 10 * 1000;

    private RawMessage(int readBytes) {
        this.expectedLength = readBytes;
        this.buffer = new byte[readBytes];
        this.startedAt = System.currentTimeMillis();
    }

    private static boolean IsInvalidMessageLength(int readBytes) {
        return readBytes > MaxMessageLength || readBytes < 1;
    }

    public static RawMessage create(int readBytes) {
        if (IsInvalidMessageLength(readBytes)) return null;

        return new RawMessage(readBytes);
    }

    /**
     * The caller must keep data.length at most requiredBytes(), otherwise System.arraycopy throws
     * IndexOutOfBoundsException.
     */
    public void append(byte[] data) {
        System.arraycopy(data, 0, this.buffer, this.readBytes, data.length);
        this.readBytes += data.length;
    }

    // Little-endian length header
    private static int byteArrayToInt(byte[] b) {
        // Example: bytes 0x2C 0x01 0x00 0x00 give 300. b[3] needs no mask because shifting it by
        // 24 pushes its sign-extension bits out of the int.
        int low = b[0] & 0xFF | (b[1] & 0xFF) << 8 | (b[2] & 0xFF) << 16;
        return b[3] << 24 | low;
    }

    public int read(InputStream stream) throws IOException {
        // Reads only the missing bytes at the current offset and advances readBytes by the count.
        // Returns the stream's count, or -1 at end of stream.
        int count = stream.read(this.buffer, this.readBytes, this.expectedLength - this.readBytes);
        if (count > 0) this.readBytes += count;
        return count;
    }

    public byte[] getMessage() {
        return this.buffer;
    }

    /**
     * Size of the whole frame on the wire: a 16-byte payload occupies 20 bytes. readAll uses this
     * to step to the next header.
     */
    public int getStreamLength() {
        return HeaderLengthInBytes + this.expectedLength;
    }

    public boolean isCompleted() {
        return this.readBytes == this.expectedLength;
    }

    public boolean isExpired() {
        return System.currentTimeMillis() - this.startedAt > Timeout10sec;
    }

    /**
     * Returns null when fewer than four bytes remain or the length is out of range. The copy is
     * capped at what remains, so a cut-off frame yields an incomplete message. Example: 10 bytes
     * with header 16 at start 0 gives end 4, length 4 + min(6, 16) = 10, six payload bytes and
     * requiredBytes() of 10.
     */
    private static RawMessage read(byte[] data, int start) {
        if (data.length - start < HeaderLengthInBytes) {
            return null;
        }

        int expectedLength = byteArrayToInt(Arrays.copyOfRange(data, start, start + HeaderLengthInBytes));
        if (IsInvalidMessageLength(expectedLength)) return null;

        RawMessage message = new RawMessage(expectedLength);

        int end = start + HeaderLengthInBytes;
        int length = end + Math.min(data.length - end, expectedLength);
        byte[] messageContent = Arrays.copyOfRange(data, end, length);

        message.append(messageContent);

        return message;
    }

    public int requiredBytes() {
        return this.expectedLength - this.readBytes;
    }

    /**
     * Stops at the first frame that can't be parsed or once the next start reaches the end.
     * Incomplete messages from a truncated last frame are still included.
     */
    public static List<RawMessage> readAll(byte[] bytes) {
        List<RawMessage> result = new ArrayList<>(0);

        int start = 0;

        while (true) {
            RawMessage message = read(bytes, start);

            if (message == null) {
                return result;
            }

            result.add(message);

            start += message.getStreamLength();

            if (start >= bytes.length) {
                return result;
            }
        }
    }
}
