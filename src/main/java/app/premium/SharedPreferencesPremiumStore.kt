/*
 * Persists one premium flag as the boolean key is_premium in a private SharedPreferences file of
 * the same name, and reads false until it is set.
 */
package app.premium

import android.content.Context

class SharedPreferencesPremiumStore(context: Context) : Toggleable {
    private val prefs = context.getSharedPreferences("is_premium", Context.MODE_PRIVATE)

    override fun isChecked(): Boolean = prefs.getBoolean("is_premium", false)

    override fun setChecked(checked: Boolean) {
        prefs.edit().putBoolean("is_premium", checked).apply()
    }

    companion object
}
