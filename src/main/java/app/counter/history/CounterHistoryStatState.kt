/*
 * Stats text for the first tariff and an optional second tariff.
 */
package app.counter.history

internal data class CounterHistoryStatState(
    val tariff1: String,
    val tariff2: String?
)
