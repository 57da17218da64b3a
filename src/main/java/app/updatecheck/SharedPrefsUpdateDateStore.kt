/*
 * Persists the last update-check time as epoch milliseconds in private shared preferences and
 * reads it back as a Date.
 */
package app.updatecheck

import android.content.Context
import java.util.Date

internal class SharedPrefsUpdateDateStore(context: Context) : UpdateDateStore {

    private val preferences = context.getSharedPreferences("last_check_update_date", Context.MODE_PRIVATE)

    override fun setLastCheckDate(date: Date) {
        // apply writes to disk in the background, but a read right after it already sees the new
        // value.
        preferences.edit().putLong(LAST_CHECK_UPDATE_DATE, date.time).apply()
    }

    /**
     * With nothing stored, the 0 default gives Date(0), the epoch start.
     */
    override fun getLastCheckDate(): Date = Date(preferences.getLong(LAST_CHECK_UPDATE_DATE, 0L))

    companion object {
        private const val LAST_CHECK_UPDATE_DATE = "last_check_update_date"
    }
}
