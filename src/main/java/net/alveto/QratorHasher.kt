package net.alveto

import java.math.BigInteger
import java.security.MessageDigest

object QratorHasher {

    fun hash(path: String, version: String, time: String): String {
        return hashPath(path, version, time)
    }

    fun timestampHeader(): Pair<String, String> {
        return Pair("X-Qrator-Timestamp", unixTimestamp())
    }

    private fun unixTimestamp(): String {
        return (System.currentTimeMillis() / 1000).toString()
    }

    private fun filterChars(origin: String, filterStr: String): String {
        return filterStr.fold("") { acc, char ->
            acc + if (char.toString() in origin.toCharArray().map { it.toString() } || origin.contains(char, ignoreCase = true)) {
                char
            } else {
                ""
            }
        }
    }

    private fun hashPath(path: String, version: String, time: String): String {
        val filterStr = "QRATOR_HASH_SALT"
        val filteredTime = filterChars(time, filterStr)
        val v1Digest = MessageDigest.getInstance("MD5")
        val intermediate = BigInteger(
            1,
            v1Digest.digest("$filteredTime$version".toByteArray())
        ).toString(16)

        val intermediatePadded = intermediate.padStart(32, '0')
        val finalValue = "$intermediatePadded$path${unixTimestamp()}"

        return BigInteger(
            1,
            v1Digest.digest(finalValue.toByteArray())
        ).toString(16).padStart(32, '0')
    }
}
