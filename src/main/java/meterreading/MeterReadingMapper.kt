/*
 * Turns a meter reading's history into display strings for the latest cost and value, plus a trend
 * flag from comparing the last two entries.
 */
package meterreading

import app.network3.FormatUtils
import com.beldevia.data.model.domain.main_page.MeterReading
import com.beldevia.data.model.domain.main_page.MonthlyReadings

fun MeterReading.toReadingItem(): ReadingItem {
    // A single entry has nothing to compare against, so its trend is null.
    return if (history.size == 1) {
        val last = history.last()
        ReadingItem(FormatUtils.formatWholeRublesFloat(last.cost), "${FormatUtils.formatSpacedMoney(last.value)} $unitName", null)
    } else {
        val last = history.last()
        val prev = history[history.lastIndex - 1]
        val costDiff = last.cost - prev.cost
        // true when the cost went down compared to the previous month, false when it went up
        val trend: Boolean? = when {
            // For example, a previous cost of 500 and a last cost of 450 give a diff of -50, so
            // trend is true.
            costDiff > 0F -> false
            costDiff < 0F -> true
            else -> null
        }
        ReadingItem(FormatUtils.formatWholeRublesFloat(last.cost), "${FormatUtils.formatSpacedMoney(last.value)} $unitName", trend)
    }
}
