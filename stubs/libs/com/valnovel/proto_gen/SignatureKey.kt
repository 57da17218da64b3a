// Stand-in for a class of the BLE door-lock vendor SDK (com.valnovel) that the SDK files in src/main/java call and
// no file holds. See stubs/libs/com/valnovel/README.md.
package com.valnovel.proto_gen

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** The key that signs the lock protocol's envelopes (HMAC over the message with the session key). */
class SignatureKey(val algorithm: SignatureAlgorithmType, val key: ByteArray, val salt: ByteArray = ByteArray(0)) {

    enum class SignatureAlgorithmType(val macName: String) { hmacSha1("HmacSHA1"), hmacSha256("HmacSHA256") }

    fun sign(message: ByteArray): ByteArray {
        val mac = Mac.getInstance(algorithm.macName)
        mac.init(SecretKeySpec(key, algorithm.macName))
        return mac.doFinal(message)
    }

    /** The session key both sides derive from this key and a salt; it carries the salt, which the hello sends. */
    fun deriveNewKey(salt: ByteArray): SignatureKey = SignatureKey(algorithm, sign(salt), salt)
}
