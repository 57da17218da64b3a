package app.registration.storage

import android.content.Context

class SharedPreferencesPhoneStorage(context: Context) : ValueStore {
    private val preferences = context.getSharedPreferences(PHONE_KEY, Context.MODE_PRIVATE)

    override fun getValue(): String? {
        return preferences.getString(PHONE_KEY, null)
    }

    /**
     * apply() writes asynchronously; passing null removes the key, so getValue() then returns
     * null.
     */
    override fun setValue(phone: String?) {
        preferences.edit().putString(PHONE_KEY, phone).apply()
    }

    companion object {
        // Used both as the preferences file name and as the key inside it
        private const val PHONE_KEY = "registration_phone"
    }
}
