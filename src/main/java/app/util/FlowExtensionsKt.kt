/*
 * Coroutine helpers: tying a job to a holder, dropping flow values that arrive too soon, and
 * padding a call to take at least one second.
 */
package app.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.jvm.internal.Ref
import kotlin.time.Duration.Companion.seconds
import paging.JobHolder

/**
 * The holder's replaceJob receives this job in place of whatever it held.
 */
fun Job.addTo(container: JobHolder) {
    container.replaceJob(this)
}

fun <T> Flow<T>.throttle(interval:Long): Flow<T> = flow {
    // A new timestamp per collection; starting at 0 means the first value always passes.
    val ref = Ref.LongRef()
    val throttled = ThrottledCollector(ref, interval, this@flow)
    collect(throttled)
}

// Runs the function while also waiting at least one second in the same scope.
suspend fun <T> runWithDelay(scope:CoroutineScope, function: suspend () -> T): T {
    // Both coroutines start at once, so total time is the longer of the call and one second.
    val d1 = scope.async { function() }
    val d2 = scope.async { delay(1.seconds) }
    val result = d1.await()
    d2.await()
    return result
}
