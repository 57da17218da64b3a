/*
 * Immutable state for an outage list, with loading, refreshing and error fields.
 */
package shutdowns

import outage2.Outage

data class VelneVanState(
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val error: Throwable?,
    val outages: List<Outage>
)
