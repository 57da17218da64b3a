/*
 * Logs HTTP requests and responses through Timber when body logging is on, and otherwise passes
 * requests through untouched. intercept logs the request, then proceeds down the chain. If
 * proceeding throws, it logs the failure and rethrows; otherwise it logs the response. Both log
 * paths record the method or status, the URL, the headers and a body decoded as UTF-8. The body is
 * gunzipped first when Content-Encoding mentions gzip, and bodies longer than maxBodySize
 * characters are cut.
 */
package app.network

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http.promisesBody
import okhttp3.logging.HttpLoggingInterceptor
import okio.Buffer
import okio.buffer
import okio.source
import timber.log.Timber
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.zip.GZIPInputStream

class LoggingInterceptor(
    private val logBodies: Boolean = false,
    private val maxBodySize: Int = 10000,
) : Interceptor {

    private val logger = HttpLoggingInterceptor.Logger { log(it) }
    private val charset: Charset = StandardCharsets.UTF_8

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // With logBodies false nothing is logged at all, not even the request line, and the log
        // helper checks the same flag again.
        if (!logBodies) return chain.proceed(request)

        logRequest(request)

        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            logger.log("<-- HTTP FAILED: $e")
            throw e
        }

        logResponse(response)
        return response
    }

    private fun logRequest(request: Request) {
        val body = request.body
        val sb = StringBuilder()

        sb.append("\n")
             .append("--> ${request.method} ${request.url}").append("\n")

        request.headers.forEach {
            sb.append("${it.first}: ${it.second}").append("\n")
        }

        if (body != null) {
            val contentType = body.contentType()
            val headerContentLength = body.contentLength()

            // The body is copied into a local buffer only so it can be read for display; the
            // request passed on is the same object.
            val display = Buffer()
            body.writeTo(display)

            val transferEncoding = request.header("Content-Encoding")
            val wrappedSource =
                if (transferEncoding?.contains("gzip") == true)
                    GZIPInputStream(display.inputStream()).source()
                else display

            val bodyString = wrappedSource.buffer().readString(charset)

            sb.append("Content-Type: $contentType").append("\n")
            if (headerContentLength != -1L)
                sb.append("Content-Length: $headerContentLength").append("\n")

            sb.append("\n")
                .append(truncate(bodyString))
        } else {
            sb.append("--> END ${request.method}")
        }

        logger.log(sb.toString())
    }

    private fun logResponse(response: Response) {
        val body = response.body
        val contentLength = body?.contentLength()

        val sb = StringBuilder()

        sb.append("\n")
          .append("<-- ${response.code} ${response.message} ${response.request.url}")
            .append("\n")

        response.headers.forEach {
            sb.append("${it.first}: ${it.second}").append("\n")
        }

        if (response.promisesBody()) {
            val source = body!!.source()
            // Requesting Long.MAX_VALUE makes the source buffer the whole body. Cloning that
            // buffer lets it be read here while the original bytes stay unread for the caller.
            source.request(Long.MAX_VALUE)
            val buffer = source.buffer.clone()

            val transferEncoding = response.header("Content-Encoding")

            val charBuffer =
                if (transferEncoding?.contains("gzip") == true)
                    GZIPInputStream(buffer.inputStream()).source()
                else buffer

            val bodyString = charBuffer.buffer().readString(charset)

            sb.append("\n").append(truncate(bodyString))

            // For example, a length of 512 appends "(512-byte body)", while -1, the unknown
            // length, appends nothing.
            if (contentLength == null || contentLength != -1L)
                sb.append("\n(${contentLength}-byte body)")
        } else {
            sb.append("<-- END HTTP (body is empty)")
        }

        logger.log(sb.toString())
    }

    private fun log(message: String) {
        if (logBodies) {
            Timber.tag("OkHttp").d(message)
        }
    }

    /**
     * With the default 10000, a 12000-character body keeps its first 10000 characters, followed by
     * a note giving the full length of 12000.
     */
    private fun truncate(s: String): String {
        return if (s.length > maxBodySize)
            s.substring(0, maxBodySize) +
                "\n\n... (truncated, full length = ${s.length} chars)"
        else s
    }
}
