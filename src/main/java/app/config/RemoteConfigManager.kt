/*
 * Serves boolean flags from Firebase Remote Config after a setup chain of settings, defaults and
 * fetch. Construction starts that setup on a background coroutine. A flag and a mutex let only one
 * setup run at a time and stop repeats after a success.
 */
package app.config

import app.config2.RemoteConfigSource
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.resume

class RemoteConfigManager(
    private val firebaseConfigs: FirebaseRemoteConfig
) : RemoteConfigSource {

    private var fetched = false
    private val fetchMutex = Mutex()

    /**
     * Runs on an unscoped coroutine that nothing cancels.
     */
    init {
        GlobalScope.launch(Dispatchers.Default) {
            fetchIfStale()
        }
    }

    /**
     * When another caller already did the setup, this runs one more fetchAndActivate and waits for
     * it, whether it succeeds or fails.
     */
    override suspend fun initialize() {
        if (fetchIfStale()) return
        awaitInitialized()
    }

    override fun getBoolean(key: String): Boolean {
        return firebaseConfigs.getBoolean(key)
    }

    private suspend fun awaitInitialized(): Unit = suspendCancellableCoroutine { cont ->
        val init = firebaseConfigs.fetchAndActivate()
        init.addOnCompleteListener { cont.resume(Unit) }
    }

    private suspend fun fetchAndActivateConfig(): Unit = suspendCancellableCoroutine { cont ->
        val settings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(1200L).build()
        // Each step runs only if the previous one succeeded: a 1200-second (20-minute) minimum
        // fetch interval, then resource defaults, then fetchAndActivate.
        val fetching = firebaseConfigs.setConfigSettingsAsync(settings)
            .onSuccessTask { firebaseConfigs.setDefaultsAsync(2132148231) }
            .onSuccessTask { firebaseConfigs.fetchAndActivate() }
        fetching.addOnCompleteListener {
            // A failure leaves fetched false, so the next fetchIfStale retries everything.
            fetched = it.isSuccessful
            cont.resume(Unit)
        }
    }

    // Returns true only when this call ran the fetch itself.
    private suspend fun fetchIfStale(): Boolean {
        if (fetched) return false
        // Rechecking under the lock catches a fetch that finished while this call waited.
        fetchMutex.withLock {
            if (fetched) return false
            fetchAndActivateConfig()
        }
        return true
    }

    companion object

}
