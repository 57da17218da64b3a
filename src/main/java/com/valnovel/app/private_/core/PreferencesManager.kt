/*
 * Puts one private SharedPreferences file behind enum constants whose names are the storage keys.
 * Each constant's typed getters and put overloads go through the companion's prefs, so every call
 * needs setup to have run first.
 */
package com.valnovel.app.private_.core

private const val DEFAULT_INT = 0

private const val DEFAULT_BOOLEAN = false

private const val DEFAULT_LONG = 0L

/**
 * The SDK's stored settings, in the app's private shared preferences. [setup] runs first (SmartDevKit.install); a
 * value never put reads as the defaults above ("" for text).
 */
class PreferencesManager {

    enum class Secure { AllowConnectByBluetooth, AllowAutoOpen, MaxBtConnections, DoBzBzzz, AllowPinOnReopen,
        PinAskFrequencyStateId, UserPincode, AllowAutoboot, AllowGuiOnly, OfflineMode;

        /**
         * SharedPreferences throws ClassCastException when a key is read with a type other than
         * the one it was written with, so each key keeps one type.
         */
        fun getBoolean(): Boolean = prefs.getBoolean(name, DEFAULT_BOOLEAN)
        fun getInt(): Int = prefs.getInt(name, DEFAULT_INT)
        fun getLong(): Long = prefs.getLong(name, DEFAULT_LONG)
        fun getString(): String = prefs.getString(name, "") ?: ""
        /**
         * apply() updates the in-memory values at once and writes to disk in the background, so a
         * read right after a put already sees the new value.
         */
        fun put(value: Boolean) = prefs.edit().putBoolean(name, value).apply()
        fun put(value: Int) = prefs.edit().putInt(name, value).apply()
        fun put(value: String) = prefs.edit().putString(name, value).apply()
    }

    enum class Defaults { StatisticsCounter;

        fun getInt(): Int = prefs.getInt(name, DEFAULT_INT)
        fun put(value: Int) = prefs.edit().putInt(name, value).apply()
    }

    companion object {
        /**
         * Because prefs is lateinit, any getter or put before setup throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var prefs: android.content.SharedPreferences

        fun setup(context: android.content.Context) {
            prefs = context.getSharedPreferences("valnovel_settings", android.content.Context.MODE_PRIVATE)
        }
    }
}
