/*
 * Performs one HTTPS exchange for a Request and reports the outcome as a Response rather than
 * throwing. d() opens the URL from the request, turns a connection that is not HTTPS into an error
 * Response, applies headers and client settings through a(), and writes the body for POST. It then
 * reads the status, headers and both bodies before disconnecting. A throwable during the exchange
 * is stored next to whatever had already been read, and one raised outside it becomes an
 * error-only Response.
 */
package com.yandex.metrica.network.impl

import com.yandex.metrica.network.Call
import com.yandex.metrica.network.NetworkClient
import com.yandex.metrica.network.Request
import com.yandex.metrica.network.Response
import java.net.URL
import javax.net.ssl.HttpsURLConnection

class c_2 (
    private val client: NetworkClient,
    private val request: Request,
    private val urlProvider: d_2
) : Call {
    override fun d(): Response {
        var r: Response
        try {
            val connection = URL(request.d()).openConnection()

            var response = 0
            var headers: Map<String, List<String>>? = null
            var responseBody = ByteArray(0)
            var errorBody = ByteArray(0)
            // Set to true only after every read succeeds, so a failure leaves finished false
            // alongside the partial values and the error.
            var finished = false
            var error: Throwable? = null
            if (connection is HttpsURLConnection) {
                try {
                    a(connection)
                    // Output is enabled only for POST, so other methods send no body.
                    if (request.c() == "POST") {
                        connection.doOutput = true
                        connection.outputStream?.use { outputStream ->
                            outputStream.write(request.a())
                            outputStream.flush()
                        }
                    }
                    response = connection.responseCode
                    headers = connection.headerFields
                    responseBody = e_2.b(client.c(), a_2(connection))
                    errorBody = e_2.b(client.c(), b_2(connection))
                    finished = true
                } catch (e: Throwable) {
                    error = e
                }
                // Disconnect runs after both success and failure, and its errors are dropped so
                // they cannot replace the Response.
                try {
                    connection.disconnect()
                } catch (ignored: Throwable) {
                    // ignored
                }
                r = Response(finished, response, responseBody, errorBody, headers, error)
            } else {
                r = Response(
                    IllegalArgumentException("Connection created for " + request.d() + " does not represent https connection")
                )
            }
        } catch (e: Throwable) {
            r = Response(e)
        }

        return r
    }

    /**
     * Each client setting is applied only when it is non-null, otherwise the connection keeps its
     * default; the method is set before the optional socket factory.
     */
    private fun a(connection: HttpsURLConnection) {
        for ((key, value1) in request.b()) {
            connection.addRequestProperty(key, value1)
        }
        client.d()?.let {
            connection.readTimeout = it
        }
        client.a()?.let {
            connection.connectTimeout = it
        }
        client.f()?.let {
            connection.useCaches = it
        }
        client.b()?.let {
            connection.instanceFollowRedirects = it
        }
        connection.requestMethod = request.c()
        client.e()?.let { connection.sslSocketFactory = it }
    }
}
