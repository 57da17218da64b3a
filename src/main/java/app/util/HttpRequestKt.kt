/*
 * Request helpers that set headers and apply a request change only for listed hosts.
 */
package app.util

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * header() replaces any existing value for the name.
 */
fun Request.withAppId(id:String): Request =
    newBuilder()
        .header("app-id", id)
        .build()

fun Request.withToken(token:String): Request =
    newBuilder()
        .header("Authorization", "Token $token")
        .build()

fun Interceptor.Chain.proceedFor(host:List<String>, transform:() -> Request): Response {
    // Hosts must match exactly; otherwise transform is never called and the original request
    // proceeds.
    val needed = host.firstOrNull { it == request().url.host }
    return if(needed != null) proceed(transform()) else proceed(request())
}
