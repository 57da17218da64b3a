/*
 * Byte-array helpers covering hex formatting, concatenation (used by the envelope signing code),
 * stream copying through an 8192-byte buffer, fixed-size splitting and reading a whole stream into
 * memory. The object holds no mutable state, and toByteArray depends on copy, which in turn uses
 * createBuffer.
 */
package com.valnovel.proto_gen

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlin.math.max

object Bytes {
    private val hexArray = "0123456789ABCDEF".toCharArray()

    /**
     * Joins entries with ", ", each written as "0x" plus two uppercase digits. For example, the
     * bytes 10 and -1 give "0x0A, 0xFF", and an empty array gives "".
     */
    fun bytesToHex(bytes: ByteArray): String {
        val hexChars = StringBuilder()

        for (b in bytes) {
            if (hexChars.isNotEmpty()) {
                hexChars.append(", ")
            }
            // Masking with 0xFF maps a negative byte such as -1 to 255 before its two nibbles
            // index hexArray.
            val unsigned = b.toInt() and 0xFF
            hexChars.append("0x").append(hexArray[unsigned ushr 4]).append(hexArray[unsigned and 0x0F])
        }

        return hexChars.toString()
    }

    fun concat(a: ByteArray, b: ByteArray): ByteArray {
        val result = ByteArray(a.size + b.size)
        a.copyInto(result)
        b.copyInto(result, a.size)
        return result
    }

    @Throws(IOException::class)
    fun copy(from: InputStream, to: OutputStream): Long {
        var numBytesCopied: Long = 0

        val buffer = createBuffer()

        while (true) {
            val bytes = from.read(buffer)
            if (bytes == -1) break

            to.write(buffer, 0, bytes)
            numBytesCopied += bytes.toLong()
        }

        return numBytesCopied
    }

    private const val BUFFER_SIZE = 0x2000

    fun createBuffer(): ByteArray {
        return ByteArray(BUFFER_SIZE)
    }

    /**
     * For 10 bytes with chunkSize 4, count is 3; the loop yields [0,4) and [4,8), and the tail
     * [8,10) follows. Empty data gives an empty array.
     */
    fun split(data: ByteArray, chunkSize: Int): Array<ByteArray?> {
        val full = data.size
        val count = (full + chunkSize - 1) / chunkSize
        val result = arrayOfNulls<ByteArray>(count)
        var offset = 0
        var array = 0
        var index = 0
        while (offset + chunkSize <= full) {
            array += chunkSize
            result[index] = data.copyOfRange(offset, array)
            offset += chunkSize
            index++
        }
        if (array < full) {
            result[index] = data.copyOfRange(array, full)
        }
        return result
    }

    @Throws(IOException::class)
    fun toByteArray(`in`: InputStream): ByteArray {
        // available() is only an estimate, so the initial capacity is at least 32 and the output
        // stream grows as needed.
        val estimatedSize = max(32.0, `in`.available().toDouble()).toInt()
        return ByteArrayOutputStream(estimatedSize).also { copy(`in`, it) } .toByteArray()
    }
}
