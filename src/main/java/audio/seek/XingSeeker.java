/*
 * Converts between playback time and byte position in an MP3 stream, using fields read from a Xing
 * header. create reads the flags, the frame count, the byte length and a 100-entry table of
 * contents, and returns null when there is no usable frame count. When the table is present,
 * getPosition and getSeekPoints interpolate linearly between the percent steps of the duration and
 * the table entries, which use a 0–256 byte scale. Without the table, the seeker only reports the
 * duration and seeks to the first frame after the header frame.
 */
package audio.seek;

import media.util.Assertions;
import media.util.DataReader;
import media.util.Log2;
import media.util.Util;

import media.audio.FrameHeader;

import media.extractor.SeekMap;
import media.extractor.SeekPoint;

final class XingSeeker implements Seeker {
    private final long dataStart;
    /**
     * Size of the header's frame, so the code never returns a seek byte inside that frame.
     */
    private final int frameBytes;
    /**
     * Holds the duration in microseconds computed in create, which getDurationUs returns.
     */
    private final long dataSize;
    /**
     * One byte-scale entry per percent of duration, each a fraction of dataLength out of 256; null
     * means the stream is not seekable.
     */
    private final long[] tableOfContents;
    /**
     * Byte length of the audio data measured from dataStart, or -1 when no table was read.
     */
    private final long dataLength;
    private final long endPosition;

    private XingSeeker(long dataStart, int frameBytes, long dataSize) {
        this(dataStart, frameBytes, dataSize, -1L, null);
    }

    private XingSeeker(long dataStart, int frameBytes, long dataSize, long dataLength, long[] tableOfContents) {
        this.dataStart = dataStart;
        this.frameBytes = frameBytes;
        this.dataSize = dataSize;
        this.tableOfContents = tableOfContents;
        this.dataLength = dataLength;
        // The end stays -1 when the length is unknown, as with the three-argument constructor.
        this.endPosition = dataLength != -1L ? dataStart + dataLength : -1L;
    }

    public static XingSeeker create(long inputLength, long position, FrameHeader.Info header, DataReader reader) {
        int samplesPerFrame = header.samplesPerFrame;
        int sampleRate = header.sampleRate;
        int flags = reader.readInt();
        if ((flags & 1) == 1) {
            int frames = reader.readUnsignedIntToInt();
            if (frames != 0) {
                // Duration is frames times samples per frame over the sample rate: 1000 frames of
                // 1152 samples at 44100 Hz is about 26.12 seconds.
                long durationUs = Util.scaleLargeTimestamp(frames, samplesPerFrame * 1000000L, sampleRate);
                // Seeking needs both flag bits 2 and 4, the byte count and the table; with either
                // bit missing, only the duration is kept.
                if ((flags & 6) != 6) {
                    return new XingSeeker(position, header.frameSize, durationUs);
                }
                long dataLength = reader.readUnsignedInt();
                long[] tableOfContents = new long[100];
                for (int i = 0; i < 100; ++i) {
                    tableOfContents[i] = reader.readUnsignedByte();
                }
                // A mismatch is only logged, and the header's dataLength is still used for
                // seeking.
                if (inputLength != -1L) {
                    long expectedLength = position + dataLength;
                    if (inputLength != expectedLength) {
                        Log2.warn("XingSeeker", "XING data size mismatch: " + inputLength + ", " + expectedLength);
                    }
                }
                return new XingSeeker(position, header.frameSize, durationUs, dataLength, tableOfContents);
            }
        }
        // Without the frame-count flag, or with zero frames, there is no duration, so no seeker is
        // created.
        return null;
    }

    private long getTablePosition(int index) {
        // Time at a whole percent of the duration: with 26,122,449 µs, index 25 gives 6,530,612.
        return this.dataSize * index / 100L;
    }

    @Override
    public long getPosition(long position) {
        double fractionPosition;
        int index;
        long startTimeUs;
        long lowerEntry;
        long nextTimeUs;
        long upperEntry;
        long offset = position - this.dataStart;
        // Offsets inside the header frame, and any position in a stream without a table, map to
        // time 0.
        if (!this.isSeekable() || offset <= this.frameBytes) {
            return 0L;
        }
        long[] table = (long[]) Assertions.checkNotNull(this.tableOfContents);
        // Scales the byte offset onto the table's 0–256 range: offset 500,000 of 1,000,000 gives
        // 128.
        fractionPosition = (double)offset * 256.0 / (double)this.dataLength;
        index = Util.binarySearchFloor(table, (long)fractionPosition, true, true);
        startTimeUs = this.getTablePosition(index);
        lowerEntry = table[index];
        nextTimeUs = this.getTablePosition(index + 1);
        // Past the last entry, the upper bound is the full scale of 256.
        upperEntry = index == 99 ? 256L : table[index + 1];
        // With table[49]=120 and table[50]=130, a value of 128 lies 0.8 of the way from 49% to 50%
        // of the duration; equal entries give no interpolation.
        return startTimeUs + Math.round((double)(lowerEntry == upperEntry ? 0.0 : (fractionPosition - (double)lowerEntry) / (double)(upperEntry - lowerEntry)) * (double)(nextTimeUs - startTimeUs));
    }

    @Override
    public SeekMap.SeekPoints getSeekPoints(long timeUs) {
        if (!this.isSeekable()) {
            // Without a table, the only seek point is time 0 at the first byte after the header
            // frame.
            return new SeekMap.SeekPoints(new SeekPoint(0L, this.dataStart + this.frameBytes));
        }
        long clampedTimeUs = Util.constrainValue(timeUs, 0L, this.dataSize);
        double percent = (double)clampedTimeUs * 100.0 / (double)this.dataSize;
        double fraction = 0.0;
        if (!(percent <= 0.0)) {
            if (percent >= 100.0) {
                fraction = 256.0;
            } else {
                int index = (int)percent;
                long[] table = (long[])Assertions.checkNotNull(this.tableOfContents);
                double lower = (double)table[index];
                double upper = index == 99 ? 256.0 : (double)table[index + 1];
                // Interpolates from time into the byte scale: 49.8 percent with entries 120 and
                // 130 gives 128.
                fraction = lower + (percent - (double)index) * (upper - lower);
            }
        }
        // The clamp keeps the byte inside the data and past the header frame: 128/256 of 1,000,000
        // gives 500,000.
        long clampedPosition = Util.constrainValue(Math.round((double)(fraction / 256.0) * (double)this.dataLength), this.frameBytes, this.dataLength - 1L);
        return new SeekMap.SeekPoints(new SeekPoint(clampedTimeUs, this.dataStart + clampedPosition));
    }

    @Override
    public long getEndPosition() {
        return this.endPosition;
    }

    @Override
    public boolean isSeekable() {
        return this.tableOfContents != null;
    }

    @Override
    public long getDurationUs() {
        return this.dataSize;
    }
}
