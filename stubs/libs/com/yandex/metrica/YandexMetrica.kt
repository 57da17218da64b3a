// Stand-in for the AppMetrica analytics SDK (com.yandex.android:mobmetricalib): the served 3.x SDK refuses the
// placeholder API key the app starts with and needs its service and network. This one keeps what the app
// reports in memory, for this process only, and sends nothing.
package com.yandex.metrica

import android.app.Application
import android.content.Context
import com.yandex.metrica.profile.UserProfile

object YandexMetrica {
    @Volatile
    var config: YandexMetricaConfig? = null
        private set
    @Volatile
    var userProfileId: String? = null
        private set
    private val events = mutableListOf<Pair<String, Map<String, Any?>>>()
    private val profile = mutableMapOf<String, String?>()

    @JvmStatic
    fun activate(context: Context, config: YandexMetricaConfig) {
        this.config = config
    }

    @JvmStatic
    fun enableActivityAutoTracking(application: Application) = Unit

    @JvmStatic
    fun reportEvent(eventName: String, attributes: Map<String, Any?>?) {
        synchronized(events) { events += eventName to attributes.orEmpty() }
    }

    @JvmStatic
    fun reportUserProfile(userProfile: UserProfile) {
        synchronized(profile) { profile.putAll(userProfile.values) }
    }

    @JvmStatic
    fun setUserProfileID(id: String?) {
        userProfileId = id
    }

    /** What was reported since the start, oldest first. */
    fun reportedEvents(): List<Pair<String, Map<String, Any?>>> = synchronized(events) { events.toList() }

    /** The user profile attributes reported so far. */
    fun reportedProfile(): Map<String, String?> = synchronized(profile) { profile.toMap() }
}
