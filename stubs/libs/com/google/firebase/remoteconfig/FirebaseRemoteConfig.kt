// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), whose server can't be had here:
// the defaults the app sets (an XML defaults map) are the values it reads; a fetch finds no server and fails,
// as the real client does offline, so nothing new is activated.
package com.google.firebase.remoteconfig

import android.content.Context
import android.content.res.XmlResourceParser
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp

class FirebaseRemoteConfig private constructor(private val context: Context) {
    private val defaults = mutableMapOf<String, String>()
    private val updateListeners = mutableListOf<ConfigUpdateListener>()
    @Volatile
    var settings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()
        private set

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    fun setDefaultsAsync(resourceId: Int): Task<Void?> {
        val parser = context.resources.getXml(resourceId)
        val values = parser.use { readDefaults(it) }
        synchronized(defaults) { defaults.putAll(values) }
        return Tasks.forResult(null)
    }

    fun fetchAndActivate(): Task<Boolean> =
        Tasks.forException(FirebaseRemoteConfigException("No remote config server is reachable"))

    fun getBoolean(key: String): Boolean =
        synchronized(defaults) { defaults[key] }?.trim()?.lowercase() in setOf("true", "1", "yes", "on")

    fun getString(key: String): String = synchronized(defaults) { defaults[key] }.orEmpty()

    /** Real-time updates come from the server; with none reachable, the listener is kept and never called. */
    fun addOnConfigUpdateListener(listener: ConfigUpdateListener): ConfigUpdateListenerRegistration {
        synchronized(updateListeners) { updateListeners += listener }
        return ConfigUpdateListenerRegistration { synchronized(updateListeners) { updateListeners -= listener } }
    }

    private fun readDefaults(parser: XmlResourceParser): Map<String, String> {
        val values = mutableMapOf<String, String>()
        var key: String? = null
        var tag: String? = null
        while (parser.next() != XmlResourceParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlResourceParser.START_TAG -> tag = parser.name
                XmlResourceParser.TEXT -> when (tag) {
                    "key" -> key = parser.text.trim()
                    "value" -> key?.let { values[it] = parser.text }
                }
                XmlResourceParser.END_TAG -> {
                    if (parser.name == "entry") key = null
                    tag = null
                }
            }
        }
        return values
    }

    companion object {
        @Volatile
        private var instance: FirebaseRemoteConfig? = null

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance ?: synchronized(this) {
            instance ?: FirebaseRemoteConfig(FirebaseApp.getInstance().applicationContext).also { instance = it }
        }
    }
}

class FirebaseRemoteConfigException(message: String) : Exception(message)
