/*
 * Computes retry delays that grow by factor on each nextDelay call, starting at initialDelayMs and
 * capped at maxDelayMs, with random jitter added; reset restarts the sequence.
 */
package unnamed

import kotlin.math.pow
import kotlin.random.Random

internal class ExponentialBackoff(
    private val initialDelayMs: Long = 1000L,
    private val maxDelayMs: Long = 60_000L,
    private val factor: Double = 2.0,
    private val jitterRatio: Double = 0.1,
) {
    private var attempt = 0

    fun nextDelay(): Long {
        val exponent = attempt++
        val base = (initialDelayMs * factor.pow(exponent)).toLong().coerceAtMost(maxDelayMs)
        // Random jitter of up to ±jitterRatio of the base delay
        val jitter = (base * jitterRatio * (Random.nextDouble() * 2 - 1)).toLong()
        // With the defaults, the third call has a base of 4000 and a jitter within ±400, and the
        // result never drops below initialDelayMs.
        return (base + jitter).coerceAtLeast(initialDelayMs)
    }

    fun reset() { attempt = 0 }
}
