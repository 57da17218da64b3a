package timing

import timesource.Clock

/**
 * Measures and returns time in milliseconds.
 */
fun <T> measureMillis(code: () -> T): Double {
    val (_, millis) = timed(code)
    return millis
}

/**
 * Measures time and returns a pair of result of measured code execution and spent time in milliseconds.
 */
fun <T> measureWithResult(code: () -> T): Pair<T, Double> {
    val (result, millis) = timed(code)
    return Pair(result, millis)
}

/**
 * Both clock readings bracket only the call, so the caller's own work is not counted.
 */
private fun <T> timed(function: () -> T): Pair<T, Double> {
    val t0 = Clock.nowNanos()
    val result: T = function()
    val t1 = Clock.nowNanos()
    // Nanoseconds to milliseconds, e.g. 2_500_000 ns gives 2.5.
    val millis = (t1 - t0).toDouble() / 1_000_000

    return Pair(result, millis)
}
