/*
 * Hands out increasing notification ids kept in SharedPreferences, starting at 0; for example, the
 * first call returns 0 and stores 1.
 */
package app.notification2

import android.content.Context
import android.content.Context.MODE_PRIVATE

class NotificationIdGenerator(context: Context) {
    private val prefs = context.getSharedPreferences(PREFS, MODE_PRIVATE)

    // not bulletproof
    fun nextId(): Int {
        val ids = prefs.getInt(KEY_LATEST_ID, 0)
        // The read above and this write are separate steps, with no locking between them.
        prefs.edit().putInt(KEY_LATEST_ID, ids + 1).apply()
        return ids
    }

    companion object {
        private const val PREFS = "NotificationIdGeneratorPreferences"
        private const val KEY_LATEST_ID = "key_latest_id"
    }
}
