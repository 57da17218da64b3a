/*
 * Models an outage period as a precise or expired date range, either bound possibly null, or as a
 * loading state.
 */
package app.outage

import java.util.Date

sealed interface OutagePeriod {
    data class Precise(val start: Date?, val end: Date?) : OutagePeriod
    data class Expired(val start: Date?, val end: Date?) : OutagePeriod
    data object Loading : OutagePeriod
}
