/*
 * Extends SourceBuilder with stream settings: buffer and chunk sizes of 8192, a maximum size,
 * input and output charsets taken from the platform default, and open options. openStream opens
 * the stored source with those options, so a source must be set first or getSource throws. A
 * clamp, stored in two fields, passes sizes up to maxSize through and throws for larger ones.
 */
package app.source.bytes;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.file.OpenOption;
import java.util.function.IntUnaryOperator;

public abstract class StreamConfig extends SourceBuilder {
    private static final OpenOption[] DEFAULT_OPTIONS = pA.b_2.j;

    private int bufferSize;
    private Charset inputCharset;

    private final IntUnaryOperator clampOperator;
    private int chunkSize;
    private IntUnaryOperator clampFunction;
    private Charset outputCharset;
    private OpenOption[] options;

    private int maxSize;

    public StreamConfig() {
        this.bufferSize = 8192;
        this.chunkSize = 8192;
        // No int exceeds Integer.MAX_VALUE, so the clamp throws only if maxSize holds a smaller
        // value.
        this.maxSize = Integer.MAX_VALUE;
        this.inputCharset = Charset.defaultCharset();
        this.outputCharset = Charset.defaultCharset();
        this.options = DEFAULT_OPTIONS;
        // Rejects requests larger than maxSize.
        IntUnaryOperator clamp = x -> {
            // maxSize is read each time the clamp runs. Example with maxSize 100: 100 returns 100,
            // while 101 throws.
            if (x > maxSize) {
                // requestTooLarge always throws, so this return only satisfies the int return
                // type.
                return requestTooLarge(x, maxSize);
            }
            return x;
        };
        this.clampOperator = clamp;
        this.clampFunction = clamp;
    }

    private int requestTooLarge(int request, int max) {
        // %,d groups digits by locale; for example, 10000 prints as 10,000 where commas are the
        // separator.
        throw new IllegalArgumentException(String.format("Request %,d exceeds maximum %,d", request, Integer.valueOf(max)));
    }

    public int getBufferSize() {
        return this.bufferSize;
    }

    public InputStream openStream() {
        return getSource().openStream(getOptions());
    }

    public OpenOption[] getOptions() {
        return this.options;
    }
}
