/*
 * Converts between byte arrays and Base58 text by treating the bytes as one unsigned big-endian
 * number written in the 58-character alphabet. Each leading zero byte is written as a leading '1'.
 */
package com.valnovel.support.crypto;

import java.math.BigInteger;

public class Base58 {
    private static final String ALPHABET = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz";
    private static final BigInteger BASE = BigInteger.valueOf(58);


    public static byte[] decode(String input) {
        BigInteger decoded = decodeToBigInteger(input);
        byte[] bytes = decoded.toByteArray();

        // toByteArray adds a 0x00 sign byte when the top bit is set, so 255 gives [0x00, 0xFF],
        // and it gives [0] for zero. Either extra byte is dropped here.
        int stripSignByte = ((bytes.length > 1 && bytes[0] == 0 && bytes[1] < 0) || decoded.signum() == 0) ? 1 : 0;

        int leadingZeros = 0;
        for (int i = 0; i < input.length() && input.charAt(i) == ALPHABET.charAt(0); i++) {
            leadingZeros++;
        }

        byte[] tmp = new byte[bytes.length - stripSignByte + leadingZeros];
        System.arraycopy(bytes, stripSignByte, tmp, leadingZeros, tmp.length - leadingZeros);
        return tmp;
    }

    public static BigInteger decodeToBigInteger(String input) {
        BigInteger bi = BigInteger.valueOf(0);

        for (int i = input.length() - 1; i >= 0; i--) {
            int alphaIndex = ALPHABET.indexOf(input.charAt(i));
            if (alphaIndex < 0)
                throw new IllegalArgumentException("Illegal character " + input.charAt(i) + " at " + i);
            // Each character adds its alphabet index times 58 to the power of its distance from
            // the right, so "21" is 1*58 + 0 = 58.
            bi = bi.add(BigInteger.valueOf(alphaIndex).multiply(BASE.pow(input.length() - 1 - i)));
        }

        return bi;
    }

    public static String encode(byte[] input) {
        BigInteger bi = new BigInteger(1, input);
        StringBuilder s = new StringBuilder();
        while (bi.compareTo(BASE) >= 0) {
            BigInteger mod = bi.mod(BASE);
            // Digits come out least significant first, so each is inserted at the front: 58 yields
            // '1' and then '2', giving "21".
            s.insert(0, ALPHABET.charAt(mod.intValue()));
            bi = bi.subtract(mod).divide(BASE);
        }
        if (bi.signum() > 0)
            s.insert(0, ALPHABET.charAt(bi.intValue()));

        for (byte anInput : input) {
            if (anInput == 0)
                s.insert(0, ALPHABET.charAt(0));
            else
                break;
        }

        return s.toString();
    }

}
