/*
 * Immutable holder of one counter statistic with its list of points.
 */
package app.counters.statistic

data class CounterStatisticState(
    val title: Int,
    val percentile: Int,
    val unit: String,
    val difference: Float,
    val values: List<CounterStatisticPoint>
)
