package testing

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.LockSupport

/**
 * Waits for work that runs off the main thread: runs [step] (by default the main looper's due tasks)
 * and checks [condition] until it holds. Fails when it has not held within [timeoutSeconds], a bound
 * meant to be generous on a busy machine, not a time the work is expected to take; [what] names the
 * awaited result in that failure.
 */
fun awaitUntil(
    timeoutSeconds: Long = 30,
    step: () -> Unit = { shadowOf(Looper.getMainLooper()).idle() },
    what: String = "condition",
    condition: () -> Boolean,
) {
    val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(timeoutSeconds)
    while (true) {
        step()
        if (condition()) return
        if (System.nanoTime() > end) throw AssertionError("$what not reached within $timeoutSeconds s")
        LockSupport.parkNanos(TimeUnit.MILLISECONDS.toNanos(5))
    }
}

/** [awaitUntil] for a result: waits until [read] gives a value, and returns it. */
fun <T : Any> awaitValue(
    timeoutSeconds: Long = 30,
    step: () -> Unit = { shadowOf(Looper.getMainLooper()).idle() },
    what: String = "result",
    read: () -> T?,
): T {
    var value: T? = null
    awaitUntil(timeoutSeconds, step, what) { read()?.also { value = it } != null }
    return value!!
}

/**
 * After an activity with Compose content is destroyed: runs the main looper's tasks one by one until
 * every recomposer started since [before] (a snapshot of `Recomposer.runningRecomposers`) has ended,
 * so no composition of this test is left running when Koin stops or the next test starts.
 */
fun awaitRecomposersEnded(before: Set<Any>) {
    awaitUntil(step = { shadowOf(Looper.getMainLooper()).runOneTask() }, what = "the page's recomposers ended") {
        (androidx.compose.runtime.Recomposer.runningRecomposers.value - before).isEmpty()
    }
    // A frame still asked of the Choreographer runs now, not after Robolectric has reset it for the next test.
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
}
