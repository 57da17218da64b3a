/*
 * Registers a MediaButtonReceiver when the owning lifecycle is created, but only if the mute
 * feature flag is enabled. It unregisters the receiver on destroy only if registration happened.
 */
package app.config

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.config.features.IntercomMuteVolumeMinusFlag
import com.beldevia.strana_android.utils.MediaButtonReceiver

class MediaButtonLifecycleObserver(
    private val context: Context,
    private val mediaMuteFeatureToggle: IntercomMuteVolumeMinusFlag
) : DefaultLifecycleObserver {

    /**
     * Creation is lazy, so no receiver is built when the flag is off.
     */
    private val receiver: MediaButtonReceiver by lazy {
        createReceiver()
    }

    private fun createReceiver() = MediaButtonReceiver()

    private var registered = false

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // The flag is read once, at creation.
        if (mediaMuteFeatureToggle.isEnabled()) {
            receiver.register(context)
            registered = true
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Whether the receiver was registered at creation is remembered here.
        if (registered) {
            receiver.unregister(context)
            // Resetting the flag stops a second onDestroy from unregistering twice.
            registered = false
        }
    }
}
