package auth

import android.content.Context

/**
 * The signed-in user's API token, kept in the app's private preferences; null when signed out.
 */
class AuthStateRepository(context: Context) {
    private val prefs = context.getSharedPreferences("auth_state", Context.MODE_PRIVATE)

    fun token(): String? = prefs.getString(KEY_TOKEN, null)

    fun getToken(): String? = token()

    fun saveToken(token: String) {
        prefs.edit().putString(KEY_TOKEN, token).apply()
    }

    /**
     * Signs the user out on this device.
     */
    fun clear() {
        prefs.edit().remove(KEY_TOKEN).apply()
    }

    private companion object {
        const val KEY_TOKEN = "token"
    }
}
