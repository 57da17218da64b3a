package app.notifications

import android.content.Context

/**
 * What the app remembers about its notifications on this device: whether the full-screen intent access
 * (the incoming intercom call screen, API 34+) was already asked for, so the system page opens once.
 */
class NotificationsStorage(context: Context) {
    private val prefs = context.getSharedPreferences("notifications_storage", Context.MODE_PRIVATE)

    /** Allowed when the system grants it, or once the user was already sent to the system page. */
    fun isFullScreenIntentAllowed(canUseFullScreenIntent: Boolean): Boolean =
        canUseFullScreenIntent || prefs.getBoolean(KEY_FULL_SCREEN_INTENT, false)

    fun setFullScreenIntentAllowed(allowed: Boolean) {
        prefs.edit().putBoolean(KEY_FULL_SCREEN_INTENT, allowed).apply()
    }

    private companion object {
        const val KEY_FULL_SCREEN_INTENT = "full_screen_intent_allowed"
    }
}
