package app.events

import java.util.Date

private const val ONE_HOUR_MILLISECOND = 3600000L

fun Date?.oneHourBefore(): Long? = this?.time?.minus(ONE_HOUR_MILLISECOND)

/**
 * Проверяет, что дата позже момента [ts] более чем на час.
 */
fun Date.isOlderThanOneHour(ts: Long = System.currentTimeMillis()): Boolean {
    // True only when ts is more than one hour before this date. The receiver is non-null, so the
    // shifted value is never null.
    return ts < oneHourBefore()!!
}
