/*
 * Lets a caller set timeouts for a single call, while every other request keeps the chain's
 * timeouts.
 */
package app.network

import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit

// Applies a per-request timeout (seconds) taken from the "timeout" header, which is stripped before sending.
class TimeoutInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // Requests without the header go through with the client's own timeouts.
        val timeout = request.header("timeout") ?: return chain.proceed(request)

        // A non-numeric value such as "abc" falls back to 10 seconds, while "30" gives 30 seconds
        // for connect, read and write.
        val timeoutValue = timeout.toIntOrNull() ?: 10
        val newRequest =
            request.newBuilder().removeHeader("timeout").build()

        return chain
            .withConnectTimeout(timeoutValue, TimeUnit.SECONDS)
            .withReadTimeout(timeoutValue, TimeUnit.SECONDS)
            .withWriteTimeout(timeoutValue, TimeUnit.SECONDS)
            .proceed(newRequest)
    }
}
