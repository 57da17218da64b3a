/*
 * Holds the formatted maximum, average, minimum and total figures of one counter's history.
 */
package app.counter.history

internal data class CounterHistoryStatsState(
    val maxStat: CounterHistoryStatState,
    val avgStat: CounterHistoryStatState,
    val minStat: CounterHistoryStatState,
    val totalStat: CounterHistoryStatState
)
