/*
 * Everything the history screen renders for one counter id. The other fields default to null or
 * empty, giving only an empty chart and the placeholder.
 */
package app.counter.history

import app.counter.info.CounterValueHeaderState
import app.counter.info.CounterValueState

internal data class CounterHistoryState(
    val id: Int,
    val stats: CounterHistoryStatsState? = null,
    val chart: List<CounterHistoryChartState> = emptyList(),
    val valuesHeader: CounterValueHeaderState? = null,
    val values: List<CounterValueState> = emptyList()
)
