/*
 * Stores one date as epoch milliseconds in a private shared-preferences file and reads it back.
 */
package app.rating

import android.content.Context
import java.util.Date

class SharedPrefsRateDateStore(context: Context): CounterStorage {

    private val prefs = context.getSharedPreferences("last_rate_date", Context.MODE_PRIVATE)

    override fun saveRateDate(date:Date) {
        // apply() queues the write asynchronously rather than blocking the caller.
        prefs.edit().putLong(KEY_LAST_RATE_DATE, date.time).apply()
    }

    override fun loadRateDate(): Date {
        // Before any save this returns Date(0), the epoch, so callers see a very old date.
        return Date(prefs.getLong(KEY_LAST_RATE_DATE, 0L))
    }

    companion object {
        private const val KEY_LAST_RATE_DATE = "last_rate_date"
    }
}
