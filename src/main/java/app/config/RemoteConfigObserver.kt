/*
 * Each time the lifecycle owner starts, refreshes remote configs in a background coroutine on
 * GlobalScope, so the work is not cancelled when the owner stops.
 */
package app.config

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.config2.RemoteConfigSource
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.Logger2

class RemoteConfigObserver(private val remoteConfigs: RemoteConfigSource) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        Logger2.log("TESTING update remote configs")
        GlobalScope.launch {
            // A failed update is logged and dropped, so it never reaches the lifecycle callback.
            kotlin.runCatching { remoteConfigs.update() }.onFailure { Logger2.logError(it) }
        }
    }
}
