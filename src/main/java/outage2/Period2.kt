package outage2

import java.util.Date

/**
 * Either bound may be null, even in Precise; Expired keeps only an end.
 */
sealed interface Period2 {
    data object Loading : Period2
    data class Expired(
        val end: Date?,
    ) : Period2
    data class Precise(
        val start: Date?,
        val end: Date?,
    ) : Period2
}
