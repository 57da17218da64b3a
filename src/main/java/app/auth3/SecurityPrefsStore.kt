/*
 * Keeps a PIN and a biometric flag in private SharedPreferences and mirrors each one into its own
 * StateFlow. Each write uses apply() and is then followed by a sync that rereads the stored value
 * into its flow. apply() updates the in-memory prefs at once, so that reread sees the new value.
 * Both exposed flows resync when collection starts, so a new collector begins from the stored
 * state.
 */
package app.auth3

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onStart

/** Persists simple security preferences (PIN, biometrics toggle) in SharedPreferences. */
class SecurityPrefsStore(context: Context) : AuthApi {

    private val prefs = context.getSharedPreferences("security_pref", Context.MODE_PRIVATE)
    private val pinSet = MutableStateFlow(false)
    private val biometricEnabled = MutableStateFlow(false)

    private fun syncPin() {
        val hasPin = prefs.getString(KEY_PIN, null) != null
        pinSet.value = hasPin
    }

    private fun syncBiometric() {
        val enabled = prefs.getBoolean(KEY_BIOMETRIC, false)
        biometricEnabled.value = enabled
    }

    override suspend fun signIn(pin: String) {
        prefs.edit().putString(KEY_PIN, pin).apply()
        syncPin()
    }

    /**
     * Returns true only when a PIN is stored and equals the argument exactly; with no stored PIN
     * it is false.
     */
    override suspend fun signUp(pin: String): Boolean = prefs.getString(KEY_PIN, null) == pin

    override suspend fun setRemember(enabled: Boolean) {
        prefs.edit().putBoolean(KEY_BIOMETRIC, enabled).apply()
        syncBiometric()
    }

    override suspend fun signOut() {
        prefs.edit().remove(KEY_PIN).apply()
        setRemember(false)
        syncPin()
    }

    override fun userState(): Flow<Boolean> =
        pinSet.onStart { syncPin() }

    override fun errors(): Flow<Boolean> =
        biometricEnabled.onStart { syncBiometric() }

    companion object {
        private const val KEY_PIN = "pin_code"
        private const val KEY_BIOMETRIC = "biometric"
    }
}
