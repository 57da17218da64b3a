/*
 * Outage time period: still loading, expired with an optional end, or a start and end range.
 */
package outage2

import java.util.Date

sealed interface Period {
    data object Loading : Period
    data class Expired(
        val end: Date?,
    ) : Period
    data class Precise(
        val start: Date?,
        val end: Date?,
    ) : Period
}
