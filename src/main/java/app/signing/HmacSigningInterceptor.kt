/*
 * Signs GraphQL mutation requests with HMAC-SHA256 when the enabled provider returns true, and
 * passes every other request on unchanged. The intercept method checks the flag, then whether the
 * request is a mutation, then whether it has a body. It then reads the body as text, signs
 * "timestamp.body" with the secret and adds timestamp and signature headers. The secret and the
 * flag are read through the provider lambdas on each request.
 */
package app.signing

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class HmacSigningInterceptor(
    private val secretProvider: () -> String,
    private val isEnabledProvider: () -> Boolean
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()

        if (!isEnabledProvider()) {
            return chain.proceed(request)
        }

        if (!isGraphqlMutation(request)) {
            return chain.proceed(request)
        }

        val body = request.body ?: return chain.proceed(request)

        val raw = readBody(body)

        // Whole seconds since the epoch: 1234567 ms becomes 1234.
        val timestamp = System.currentTimeMillis() / 1000
        val signature = buildSignature(timestamp, raw)

        val signedRequest = request.newBuilder()
            .header("X-HMAC-Timestamp", timestamp.toString())
            .header("X-HMAC-Signature", signature)
            .method(request.method, body)
            .build()

        return chain.proceed(signedRequest)
    }

    private fun isGraphqlMutation(request: Request): Boolean {
        // This is a case-insensitive substring test on the full URL, query included. Likewise,
        // "mutation" anywhere in the body text, such as inside variables, counts as a match.
        val isGraphql = request.url.toString().contains("graphql", ignoreCase = true)
        val body = request.body
        if (!isGraphql || body == null) {
            return false
        }

        val buffer = Buffer()
        body.writeTo(buffer)
        return buffer.readUtf8().contains("mutation", ignoreCase = true)
    }

    /**
     * Считывает тело запроса в строку
     */
    private fun readBody(body: RequestBody): String {
        val buffer = Buffer()
        body.writeTo(buffer)
        return buffer.readUtf8()
    }

    /**
     * Формирует подпись HMAC-SHA256
     */
    private fun buildSignature(timestamp: Long, body: String): String {
        // With timestamp 1234 and body {"a":1}, the signed message is 1234.{"a":1}.
        val message = "$timestamp.$body"
        return hmacSha256Hex(secretProvider(), message)
    }

    private fun hmacSha256Hex(key: String, message: String): String {
        val mac = Mac.getInstance("HmacSHA256")
        // The key bytes come from the UTF-8 encoding of the secret string.
        mac.init(SecretKeySpec(key.toByteArray(), "HmacSHA256"))
        // Each byte becomes two lowercase hex digits, so the 32-byte SHA-256 result yields a
        // 64-character string.
        return mac.doFinal(message.toByteArray())
            .joinToString("") { "%02x".format(it) }
    }

    companion object
}
