/*
 * Logs each HTTP request and response as text when isEnabled is true, and passes the call through
 * untouched otherwise. a renders the request, gets the response from chain.c(request), then
 * renders the response; a thrown exception is logged as a failure line and rethrown. Bodies are
 * gunzipped when Content-Encoding contains "gzip", decoded as UTF-8 and cut to maxBodyLength
 * characters. Every message goes through logger to log, which writes it to Timber under the tag
 * "OkHttp".
 */
package app.events

import timber.log.Timber

import jB.B_2
import jB.D_2
import jB.w_2

import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.zip.GZIPInputStream

/**
 * Получает тело запроса и тело ответа с сервера и выводит его в логи для
 * дебага.
 */
class LoggingInterceptor(
    private val isEnabled: Boolean = false,
    private val maxBodyLength: Int = 10000,
) : w_2 {
    /**
     * Routes messages to log, so output is gated by isEnabled a second time.
     */
    private val logger: xB.a_2.b_2 = xB.a_2.b_2 { log(it) }

    private val encoding: Charset = StandardCharsets.UTF_8

    override fun a(chain: w_2.a_2): D_2 {
        val request = chain.p()

        // When disabled, neither body is read and no message is built.
        if (!isEnabled) return chain.c(request)

        logRequest(request)

        val response: D_2 =
            try {
                chain.c(request)
            } catch (e: java.lang.Exception) {
                logger.a("<-- HTTP FAILED: $e")
                // Rethrowing keeps the failure visible to the caller, and the response is then
                // never logged.
                throw e
            }

        logResponse(response)

        return response
    }

    @Suppress("LongMethod")
    private fun logRequest(request: B_2) {
        val requestBody = request.a()

        val message = buildString {
            append("\n")
            append("--> ${request.h()} ${request.k()}")
            append("\n")

            for ((name, value) in request.e()) {
                append("$name: $value\n")
            }

            if (requestBody != null) {
                val contentType = requestBody.b()
                val contentLength = requestBody.a()

                append("Content-Type: $contentType\n")

                // A length of -1 is left out of the message.
                if (contentLength != -1L) {
                    append("Content-Length: $contentLength\n")
                }

                val requestBodyBuffer = yB.e_2().also { requestBody.g(it) }

                val contentEncoding = request.d(CONTENT_ENCODING_HEADER)

                val readableBuffer =
                    if (contentEncoding != null && contentEncoding.contains(GZIP_ENCODING_HEADER)) {
                        yB.w_2.j(GZIPInputStream(requestBodyBuffer.S1()))
                    } else {
                        requestBodyBuffer
                    }

                // The whole body is decoded before truncation, so maxBodyLength limits only the
                // logged text.
                val bodyString = yB.w_2.c(readableBuffer).use { it.s1(encoding) }

                append("\n")
                append(truncateBody(bodyString))
            } else {
                // Without a body, the request message ends with an END marker instead.
                append("--> END ${request.h()}")
            }
        }

        logger.a(message)
    }

    @Suppress("LongMethod")
    private fun logResponse(response: D_2) {
        val responseBody = response.a()
        val contentLength = responseBody?.e()

        val message = buildString {
            append("\n")
            append("<-- ${response.g()} ${response.B()} ${response.Z().k()}")
            append("\n")

            for ((name, value) in response.t()) {
                append("$name: $value\n")
            }

            if (pB.e_2.b(response)) {
                val responseBodyBuffer = responseBody!!.l()

                responseBodyBuffer.request(Long.MAX_VALUE)

                // The clone, not responseBodyBuffer itself, is decoded for the log.
                val requestBodyBuffer = responseBodyBuffer.buffer.clone()

                val contentEncoding = response.r(CONTENT_ENCODING_HEADER)

                val readableBuffer =
                    if (contentEncoding != null && contentEncoding.contains(GZIP_ENCODING_HEADER)) {
                        yB.w_2.j(GZIPInputStream(requestBodyBuffer.S1()))
                    } else {
                        requestBodyBuffer
                    }

                val body = yB.w_2.c(readableBuffer).use { it.s1(encoding) }

                append("\n")
                append(truncateBody(body))

                // The size line is added for any length except -1, e.g. 512 gives "(512-byte
                // body)".
                if (contentLength == null || contentLength != -1L) {
                    append("\n($contentLength-byte body)")
                }
            } else {
                append("<-- END HTTP (body is empty)")
            }
        }

        logger.a(message)
    }

    private fun log(message: String) {
        if (isEnabled) {
            Timber.tag("OkHttp").i(message)
        }
    }

    private fun truncateBody(body: String): String {
        // Length counts UTF-16 chars: with the default 10000, a 12000-char body keeps its first
        // 10000 chars plus a note giving 12000.
        return if (body.length > maxBodyLength) {
            body.substring(0, maxBodyLength) +
                "\n\n... (truncated, full length = ${body.length} chars)"
        } else {
            body
        }
    }

    private companion object {
        const val CONTENT_ENCODING_HEADER = "Content-Encoding"

        const val GZIP_ENCODING_HEADER = "gzip"
    }
}
