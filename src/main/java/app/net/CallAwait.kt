/*
 * Turns a Retrofit Call into a suspend function that enqueues the call and resumes with Unit on a
 * successful response. If the coroutine is cancelled, it cancels the call.
 */
package app.net

import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/** Enqueues [call] and suspends until it finishes; a non-successful response fails with [HttpException]. */
internal suspend fun <T> awaitCall(call: Call<T>) = suspendCancellableCoroutine<Unit> { cont ->
    cont.invokeOnCancellation { call.cancel() }
    call.enqueue(object : Callback<T> {
        override fun onFailure(call: Call<T>, t: Throwable) {
            cont.resumeWithException(t)
        }

        override fun onResponse(call: Call<T>, response: Response<T>) {
            // The response body is discarded; any non-2xx status, such as 404, reaches the caller
            // as an HttpException.
            if (response.isSuccessful) {
                cont.resume(Unit, onCancellation = NoOpCallback)
            } else {
                cont.resumeWithException(HttpException(response))
            }
        }
    })
}
