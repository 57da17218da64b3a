package app.counters.statistic

/**
 * One bar of the consumption statistic: how many premises consumed this amount.
 */
data class CounterStatisticPoint(
    val consumption: Float,
    val premisesCount: Int,
)
