/*
 * Collects incoming byte chunks into one buffer and hands the buffer to HeaderLengthStreamer to
 * extract complete messages. Bytes that are not yet consumed stay buffered for the next call, so a
 * message split across chunks is read once the rest arrives.
 */
package com.valnovel.transport.system.bluetoothLE;

import com.valnovel.transport.sources.messages.RawMessage;
import com.valnovel.transport.system.base.HeaderLengthStreamer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MessageStreamReader {
    private final static Logger logger = LoggerFactory.getLogger(MessageStreamReader.class);
    private final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
    private final HeaderLengthStreamer headerLengthStreamer = new HeaderLengthStreamer();

    /**
     * An empty chunk clears the buffer. A read failure is logged and also clears the buffer; both
     * cases return an empty list. Synchronized because every call shares the same buffer.
     */
    public synchronized List<RawMessage> read(byte[] bytes) {
        if (bytes.length == 0) {
            byteArrayOutputStream.reset();
            return Collections.emptyList();
        }
        try {
            byteArrayOutputStream.write(bytes);
            // Parses the whole buffer from its start on every call, not just the new chunk.
            List<RawMessage> rawMessages = headerLengthStreamer.read(new ByteArrayInputStream(byteArrayOutputStream.toByteArray()));
            if (!rawMessages.isEmpty()) {
                byte[] raw = byteArrayOutputStream.toByteArray();
                byteArrayOutputStream.reset();
                // Drops the first message's getStreamLength bytes and keeps the rest: with 10
                // bytes buffered and a length of 6, the last 4 bytes are written back.
                byte[] newRaw = Arrays.copyOfRange(raw, rawMessages.get(0).getStreamLength(), raw.length);
                byteArrayOutputStream.write(newRaw);
            }
            return rawMessages;
        } catch (IOException e) {
            logger.error("Fail to read message: " + new String(bytes), e);
            byteArrayOutputStream.reset();
            return Collections.emptyList();
        }

    }
}
