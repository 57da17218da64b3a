/*
 * One chart point: a month with its first and optional second tariff values.
 */
package app.counter.history

internal data class CounterHistoryChartState(
    val month: Int,
    val tariff1: Float,
    val tariff2: Float?
)
