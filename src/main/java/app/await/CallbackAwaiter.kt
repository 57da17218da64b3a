/*
 * Suspends a coroutine until an activity result arrives. It registers a callback with the host's
 * result registry under the given key, launches the request with the input, and resumes with the
 * first result that passes the optional filter. The launcher is unregistered after that accepted
 * result, or when the coroutine is cancelled.
 */
package app.await

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

object CallbackAwaiter {
    suspend fun <I, O> requestAndAwait(
        host: ComponentActivity?,
        request: ActivityResultContract<I, O>,
        key: String,
        value: I,
        filter: ((O) -> Boolean)? = null
    ): O {
        return suspendCancellableCoroutine { cont ->
            var registration: ActivityResultLauncher<I>? = null
            // The `!!` throws a NullPointerException for a null host before anything is
            // registered.
            val launcher = host!!.activityResultRegistry.register(key, request, object : ActivityResultCallback<O> {
                override fun onActivityResult(result: O) {
                    // With no filter every result is accepted; a rejected result leaves the
                    // coroutine suspended and the launcher registered.
                    val accepted = filter?.invoke(result) ?: true
                    if (cont.isActive && accepted) {
                        cont.resume(result)
                        registration?.unregister()
                    }
                }
            })
            // Assigned before launch so the callback can unregister the same launcher once it
            // resumes.
            registration = launcher
            launcher.launch(value)
            // The registration is released if the waiting coroutine is cancelled.
            cont.invokeOnCancellation { launcher.unregister() }
        }
    }
}
