// Stand-in for Firebase Remote Config's real-time update types (see FirebaseRemoteConfig.kt).
package com.google.firebase.remoteconfig

abstract class ConfigUpdate {
    abstract val updatedKeys: Set<String>
}

interface ConfigUpdateListener {
    fun onUpdate(configUpdate: ConfigUpdate)

    fun onError(error: FirebaseRemoteConfigException)
}

fun interface ConfigUpdateListenerRegistration {
    fun remove()
}
