/*
 * Stores keyless-access flags and sync bookkeeping in one private SharedPreferences file, as an
 * implementation of SolmeTiaStorage. Each setter writes a single key through the edit block, which
 * applies the change without a commit call. Each reader falls back to a default when its key is
 * absent: enabled is true, for-user is false, both times are 0 and the last result is false. After
 * clearPrefs all readers return those defaults again, so hasNeverAttemptedSync is true until the
 * next recordSyncAttempt.
 */
package app.keyless

import android.content.Context
import android.content.Context.MODE_PRIVATE
import androidx.core.content.edit

class SolmeTiaPrefs(context: Context) : SolmeTiaStorage {

    private val prefs = context.getSharedPreferences(PREF_NAME, MODE_PRIVATE)

    override fun clearPrefs() {
        prefs.edit {
            clear()
        }
    }

    /**
     * The default is true, so a fresh or cleared store reports keyless access as enabled even
     * though nothing was ever saved.
     */
    override fun isSolmeTiaEnabled(): Boolean =
        prefs.getBoolean(KEY_IS_KEYLESS_ACCESS_ENABLED, true)

    override fun setSolmeTiaEnabled(enabled: Boolean) {
        prefs.edit {
            putBoolean(KEY_IS_KEYLESS_ACCESS_ENABLED, enabled)
        }
    }

    override fun isSolmeTiaForUser(): Boolean =
        prefs.getBoolean(KEY_IS_KEYLESS_ACCESS_FOR_USER, false)

    override fun setSolmeTiaForUser(enabled: Boolean) {
        prefs.edit {
            putBoolean(KEY_IS_KEYLESS_ACCESS_FOR_USER, enabled)
        }
    }

    override fun getLastSyncSuccessTime(): Long =
        prefs.getLong(KEY_LAST_SYNC_SUCCESS_TIME, 0L)

    /**
     * The time is in wall-clock milliseconds; this does not touch the attempt time or the stored
     * success flag.
     */
    override fun recordSyncSuccess() {
        val time = System.currentTimeMillis()
        prefs.edit {
            putLong(KEY_LAST_SYNC_SUCCESS_TIME, time)
        }
    }

    override fun getLastSyncAttemptTime(): Long =
        prefs.getLong(KEY_LAST_SYNC_ATTEMPT_TIME, 0L)

    /**
     * hasNeverAttemptedSync treats 0 as "never", so only this call, writing a non-zero time, makes
     * it false.
     */
    override fun recordSyncAttempt() {
        val time = System.currentTimeMillis()
        prefs.edit {
            putLong(KEY_LAST_SYNC_ATTEMPT_TIME, time)
        }
    }

    // no sync attempt has been recorded yet
    override fun hasNeverAttemptedSync(): Boolean =
        getLastSyncAttemptTime() == 0L

    override fun isLastSyncSuccessful(): Boolean =
        prefs.getBoolean(KEY_LAST_SYNC_SUCCESS_RESULT, false)

    /**
     * This flag is kept apart from the timestamps, so callers set it on its own alongside
     * recordSyncSuccess.
     */
    override fun setLastSyncSuccessful(isLastSyncSuccessful: Boolean) {
        prefs.edit {
            putBoolean(KEY_LAST_SYNC_SUCCESS_RESULT, isLastSyncSuccessful)
        }
    }

    companion object {
        private const val PREF_NAME = "is_keyless_access"
        private const val KEY_IS_KEYLESS_ACCESS_ENABLED = "is_keyless_access"
        private const val KEY_IS_KEYLESS_ACCESS_FOR_USER = "is_keyless_access_for_user"
        private const val KEY_LAST_SYNC_ATTEMPT_TIME = "last_sync_attempt_time"
        private const val KEY_LAST_SYNC_SUCCESS_TIME = "last_sync_success_time"
        private const val KEY_LAST_SYNC_SUCCESS_RESULT = "last_sync_success_result"
    }
}
