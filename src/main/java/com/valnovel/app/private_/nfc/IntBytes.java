/*
 * Converts between 32-bit values and 4-byte arrays in either byte order, with bytesToInt32 undoing
 * int32ToBytes for any value from 0 to 4294967295. Results come back as long so the full unsigned
 * range fits.
 */
package com.valnovel.app.private_.nfc;

public class IntBytes
{
    /**
     * Only the low 32 bits of input are written, so higher bits are dropped; for example
     * 0x12345678 gives 12 34 56 78 big-endian and 78 56 34 12 little-endian, and -1 gives four
     * 0xFF bytes.
     */
    public static void int32ToBytes(final long input, byte[] output, final boolean bigEndian) {
        if (output.length != 4) {
            throw new IllegalArgumentException("Illegal input argument, output must be exact 4 bytes long (output length = " + output.length + ")");
        }
        if (bigEndian) {
            output[0] = (byte)(input >>> 24);
            output[1] = (byte)(input >>> 16);
            output[2] = (byte)(input >>> 8);
            output[3] = (byte)input;
        }
        else {
            output[0] = (byte)input;
            output[1] = (byte)(input >>> 8);
            output[2] = (byte)(input >>> 16);
            output[3] = (byte)(input >>> 24);
        }
    }
    
    public static byte[] int32ToBytes(final long input, final boolean bigEndian) {
        final byte[] output = new byte[4];
        int32ToBytes(input, output, bigEndian);
        return output;
    }
    
    public static long bytesToInt32(final byte[] input, final boolean bigEndian) {
        if (input.length != 4) {
            throw new IllegalArgumentException("Illegal input argument, input must be exact 4 bytes long (input length = " + input.length + ")");
        }
        int output;
        if (bigEndian) {
            // The top byte needs no mask because its sign-extended bits are shifted out past bit
            // 31.
            output = (input[0] << 24 | (input[1] & 0xFF) << 16 | (input[2] & 0xFF) << 8 | (input[3] & 0xFF));
        }
        else {
            output = ((input[0] & 0xFF) | (input[1] & 0xFF) << 8 | (input[2] & 0xFF) << 16 | input[3] << 24);
        }
        // Masking into a long turns the signed int into its unsigned value, so four 0xFF bytes
        // yield 4294967295 rather than -1.
        return output & 0xFFFFFFFFL;
    }
}
